/*
 * Decides, from the next symbol alone, whether a member access made of an Expression, a Dot and an
 * Identifier is finished or continues. For each handled symbol other than '(' it walks two links
 * down the state chain and passes the three nodes to the SelectRules method is. It gives that
 * result to the state beneath the Expression, then sends the same symbol again to the state that
 * call returns. For '(' it pushes a StateLPar275 on top, so the three nodes stay on the stack.
 * stack reports the same three nodes from the bottom up.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/*
  Parser state after "Expression Dot Identifier".
  Every lookahead symbol except '(' reduces the three stacked nodes to an atomic expression
  and passes the symbol on to the state below them; '(' is shifted.
*/
public class StateIdentifier150 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev must be the state holding the Dot, and its prev the state holding the Expression.
     * Lookaheads without a method here are handled by the inherited visit methods.
     */
    public StateIdentifier150(SelectRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        // Passes all three values to StackState. The nested generic bound on prev lets the visit
        // methods below reach the Dot and then the Expression through getPrev without any casts.
        super(factory, node, prev);
    }

    /**
     * On '=' the member access is reduced before anything else happens. For "a.b = 1", the node
     * built from a, the dot and b goes down as one atomic expression. '=' is then visited on the
     * state that comes back, and that state decides what may follow.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // First link down is the state that holds the Dot directly under this Identifier.
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        // Second link down is the state holding the Expression that the dot follows. Its own prev
        // is where parsing resumes after the reduction.
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        // The node is built first and handed to the state under the Expression. Only then is the
        // lookahead sent again to the returned state, because this reduction does not consume it;
        // leaving out that call would drop the symbol from the input. Any UnexpectedInputException
        // raised further down passes through unchanged.
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitEqual(symbol);
    }

    /**
     * '!=' follows the same reduce-then-resend path as visitEqual. Only the final visit call
     * differs.
     */
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitExclEqual(symbol);
    }

    /**
     * Is, Not and In all close the member access first, so the keyword reaches the lower state
     * with a.b already reduced to one node.
     */
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitIs(symbol);
    }

    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitNot(symbol);
    }

    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitIn(symbol);
    }

    /**
     * The same reduction happens for '~'. What '~' may do after the reduced node is decided by the
     * state returned from visitAtomicExpressionOfAny, not here.
     */
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitTilda(symbol);
    }

    /**
     * All four ordering comparisons reduce before sending the symbol again. So "a.b > 2" and "a.b
     * <= 2" treat a.b exactly as '=' does.
     */
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitGt(symbol);
    }

    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitLt(symbol);
    }

    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitGtEqual(symbol);
    }

    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitLtEqual(symbol);
    }

    /**
     * Reducing on Then lets a member access such as a.b stand as one finished node before Then is
     * passed on.
     */
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitThen(symbol);
    }

    /**
     * Or and And reduce because the atomic node must exist before it can be combined. How the
     * operands are grouped is left to the lower states.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star, Sl and "%" all reduce first. For "a.b * 2", the stack goes from
     * Expression, Dot, Identifier to one reduced entry before Star is read.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitSl(symbol);
    }

    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitToken$(symbol);
    }

    /**
     * A second Dot also reduces first. For "a.b.c", a, '.' and b are folded into one node before
     * the new Dot is sent again, so a chain is built from the left, one member at a time.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),      // Expression<?>
                        dotState.getNode(), // Dot
                        getNode()                 // Identifier
                )
        ).visitDot(symbol);
    }

    /**
     * '(' is the only lookahead that shifts, and no reduction happens. This whole state becomes
     * prev of the new StateLPar275, so the Expression, Dot and Identifier all stay below it.
     * Nothing is visited, so no exception is declared.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar275(this.getFactory(), symbol, this);
    }

    /**
     * Returns the three stacked nodes from the bottom up: Expression, then Dot, then Identifier.
     */
    public List<Object> stack() {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        // Arrays.asList gives a fixed-size list backed by the new array. Callers may replace
        // elements with set, but add or remove throws UnsupportedOperationException.
        return Arrays.asList(exprState.getNode(), dotState.getNode(), this.getNode());
    }
}

/*
 * Finishes or extends a member access made of an Expression, a Dot and an Identifier, at a parser
 * position where a closing ')' may come next. Each handled symbol except '(' reduces the three
 * nodes through the SelectRules method is and passes the result to the state beneath the
 * Expression. It then sends the same symbol again to the state that comes back. '(' pushes a
 * StateLPar278 instead and leaves the three nodes on the stack, and stack lists them from the
 * bottom up.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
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
public class StateIdentifier178 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev must be the Dot state over the Expression state. Only RPar, Or, And, Plus, Minus,
     * Star, Sl, "%", Dot and '(' have methods here. Other lookaheads go to the inherited visit
     * methods.
     */
    public StateIdentifier178(SelectRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        // The generic bound on prev guarantees at compile time that two getPrev calls lead to the
        // Dot state and then the Expression state.
        super(factory, node, prev);
    }

    /**
     * ')' is what sets this state apart from StateIdentifier150 and StateIdentifier163. For
     * "(a.b)", the nodes a, '.' and b are reduced to one node, and ')' is then visited on the
     * returned state.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // One link down is the Dot state.
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        // Two links down is the Expression state. Its prev is the state that receives the reduced
        // node.
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        // The node is built before ')' is sent again, because the reduction leaves the lookahead
        // unread. An UnexpectedInputException from the lower state passes straight through.
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitRPar(symbol);
    }

    /**
     * Or and And reduce the same way, so a.b is complete before either is read.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl reduce before sending the symbol again. For "a.b - 1", Minus is
     * read only after a.b has become one node.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitSl(symbol);
    }

    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitToken$(symbol);
    }

    /**
     * Another Dot reduces first, so a chain like a.b.c is folded from the left.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return exprState.getPrev().visitAtomicExpressionOfAny(
                getFactory().is(
                        exprState.getNode(),              // Expression<?>
                        dotState.getNode(),         // Dot
                        getNode()                         // Identifier
                )
        ).visitDot(symbol);
    }

    /**
     * '(' shifts without reducing. StateLPar278 gets this state as prev, so all three nodes remain
     * below it.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar278(this.getFactory(), symbol, this);
    }

    /**
     * Lists Expression, Dot and Identifier from the bottom up.
     */
    public List<Object> stack() {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = this.getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        // The list from Arrays.asList has a fixed size of three and allows set but not add or
        // remove.
        return Arrays.asList(exprState.getNode(), dotState.getNode(), this.getNode());
    }
}

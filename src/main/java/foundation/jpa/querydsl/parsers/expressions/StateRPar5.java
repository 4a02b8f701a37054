/*
 * Implements the parser state reached after a right parenthesis is shifted on top of an
 * identifier, a left parenthesis and an expression list, and reduces those four symbols for each
 * lookahead it overrides. Every visit method walks the typed chain of previous states down to the
 * state below the identifier. It passes the four nodes in source order to SelectRules.is and hands
 * the result to that lower state through visitAtomicExpressionOfAny. It then re-dispatches the
 * same lookahead to whatever state that returns. The lookahead is never consumed here; it only
 * decides that the reduction applies, and stack() reads the same four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape this state sits on: RPar on top, then the
 * expression list, then LPar, then Identifier, then any State. That typing lets each visit method
 * call getPrev() three times and read every node without casts; building this state over a stack
 * of another shape would not compile.
 */
public class StateRPar5 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

    /**
     * Takes the shifted RPar as its node and the state holding the expression list as prev;
     * factory is the SelectRules instance whose is method builds the reduced value.
     */
    public StateRPar5(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * An Equal after the closing parenthesis completes the rule; the state reached after the
     * reduction, not this one, goes on to handle the Equal.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walk down the stack: s1 holds the argument list, s2 the left parenthesis, s3 the
        // identifier, and s4 is the state beneath all four, which becomes current once they are
        // popped.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        // Reduce then goto: the four nodes go to is in source order (identifier, LPar, list,
        // RPar), s4 takes the result as an atomic expression and returns the next state, and that
        // state receives the same Equal again. For input f(x) = y, seeing = after ) pops four
        // frames, places the built expression on s4, and lets the following state process =.
        // Leaving out the final visitEqual would drop the token.
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        // Same reduction as visitEqual; only the re-dispatched token differs, so any change to how
        // the four nodes are combined has to be repeated in every visit method of this class.
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Reduces before Is so the state that handles Is sees one reduced expression rather than the
     * four separate symbols.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitNot(symbol);
    }

   /**
    * In after the parenthesis is treated like the other operators: reduce first, then let the
    * returned state process In.
    */
   @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual all reduce the same way; none of them is shifted directly onto
     * the RPar.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitGt(symbol);
    }

     @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitLt(symbol);
    }

     @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitGtEqual(symbol);
    }

     @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * End of input also triggers the reduction, and the returned state then sees End, so a call
     * such as f(x) at the very end of the text is still reduced instead of being left on the
     * stack.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * Handles the token named "as" with the same reduction, so an expression ending in ) can be
     * followed by it.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Or and And end the rule as well, so the parenthesised form is reduced to a single expression
     * before either connective is applied to it.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl each trigger the same reduction before the returned state handles
     * the operator.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A Dot after ) reduces first, so the returned state, not this one, decides what the Dot does
     * after the reduced expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitDot(symbol);
    }

   /**
    * Comma reduces too, which lets this expression close one element of an enclosing list; the
    * returned state decides whether a comma is valid there.
    */
   @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();
        return s4.visitAtomicExpressionOfAny(getFactory().is(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * This method returns the semantic values this state owns, in source order. It is meant for
     * diagnostics or error reporting and does not change the parser.
     */
    public List<Object> stack() {
        // Same three-step walk as in the visit methods, but s4 is not read because the state below
        // the identifier holds none of this rule's values.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();
        StackState<Identifier, ? extends State> s3 = s2.getPrev();
        // Arrays.asList returns a fixed-size list backed by the four-element argument array, so
        // callers cannot add or remove entries.
        return Arrays.asList(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
    }
}

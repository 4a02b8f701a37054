/*
 * Implements one parser state whose top three stack entries are an expression, a Star symbol
 * beneath it, and another expression beneath that. When one of the lookahead symbols it handles
 * arrives, each visit method walks two links down the prev chain. It passes the left expression,
 * the star and the right expression to the factory's is method, and hands the result to the state
 * below the three entries through visitMultiplicativeExpressionOfAny. The same symbol is then
 * re-dispatched to whatever state that call returns, so the symbol is not consumed here; only the
 * three entries are replaced by one value. The stack method exposes the same three nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type encodes the required stack shape: this entry holds the right operand,
 * its prev holds the Star, and that entry's prev holds the left operand over any state, so the
 * compiler checks the getPrev walk in every method without casts.
 */
public class StateUnaryExpressionOfAny119 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
    /**
     * The node passed in becomes the right operand of the reduction; prev must already be the Star
     * entry pushed on top of the left operand.
     */
    public StateUnaryExpressionOfAny119(SelectRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Nothing is popped or mutated here; the reduction continues from the state beneath the
        // three entries, which is what takes them out of the active path.
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    // This is the state that was active before the left operand was pushed, and its
    // visitMultiplicativeExpressionOfAny decides which state follows the completed expression.
    State state = stackState2.getPrev();
    // Order matters: the factory call runs first with left, star and right in stack order, the
    // goto on the lower state follows, and only then is Equal passed on, so for a * b = c the
    // Equal arrives after a, * and b have already been folded into one expression.
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    // The same reduction applies before In, Tilda and the other comparison symbols; these methods
    // differ only in which visit method receives the symbol afterwards.
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    // Any UnexpectedInputException raised by the returned state's visitRPar propagates unchanged,
    // since nothing here catches it.
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    // The product is reduced before Plus is passed on: for a * b + c the stack holds a, * and b
    // when Plus arrives, so the plus symbol is handed on with the single folded expression already
    // below it.
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    // Reducing on another Star makes chains left-associative: in a * b * c the second Star first
    // folds a * b into one expression, and the returned state then receives that Star with the
    // folded expression as its left side.
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    // The percent sign arrives as a generic Token marked by the Named annotation rather than as
    // its own symbol class, and triggers the same reduction as Star and Sl.
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitToken$(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    State state = stackState2.getPrev();
    // Comma also ends the product; End and the as token are not among this state's overrides,
    // unlike StateUnaryExpressionOfAny12.
    return state.visitMultiplicativeExpressionOfAny(getFactory().is(stackState2.getNode(), stackState1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the three stacked nodes bottom to top, left operand, star, right operand, matching
     * the order passed to the factory.
     */
    public List<Object> stack() {
        StackState<Star, StackState<Expression<?>, ? extends State>> stackState1 = getPrev();
    StackState<Expression<?>, ? extends State> stackState2 = stackState1.getPrev();
    // Arrays.asList yields a fixed-size list, so callers cannot add or remove entries from the
    // returned view.
    return Arrays.asList(stackState2.getNode(), stackState1.getNode(), getNode());
    }
}

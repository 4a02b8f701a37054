/*
 * A shift-reduce parser state whose top is a unary expression resting on a generic Token and an
 * earlier expression. The stack is modelled as a chain of typed StackState layers. When one of the
 * overridden lookaheads arrives, the state reads the token layer and the left-operand layer below
 * it. It then calls QueryRules.is with left expression, token and right expression, and passes the
 * result as a multiplicative expression to the state beneath all three layers. The original
 * lookahead is then replayed on the state returned by that call. stack() reports the three nodes
 * this state covers.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * State holding "expression token unary expression"; every accepted lookahead reduces
 * the three stack entries to a multiplicative expression and re-dispatches the symbol.
 */
public class StateUnaryExpressionOfAny120 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

    /**
     * node is the unary expression that completed the right operand. prev must be the Token layer,
     * and that layer's prev must hold the left operand, because every method below walks exactly
     * two steps down before reducing.
     */
    public StateUnaryExpressionOfAny120(QueryRules factory, Expression<?> node,
            StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Equal means the right operand is complete. With [x, t, y] on the stack, t being the Token,
     * the state below x receives is(x, t, y), and the state it yields handles the Equal symbol.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Layer holding the Token operator between the two operands.
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        // Layer holding the left operand expression.
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        // The state below the three reduced entries; it acts as the goto source for the new
        // multiplicative expression.
        State prev0 = prev.getPrev();
        // The factory call and the goto happen before the lookahead is re-dispatched, so the
        // symbol is judged against the stack after the reduction, not before it.
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * ExclEqual ends the operand the same way as Equal, and the comparison sees only the folded
     * node.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is and Not also end the operand, so whatever follows them applies to the whole x t y
     * product.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * RPar closes a parenthesised x t y as one node before the parenthesis is handled by the state
     * returned from the reduction.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Logical Or and And reduce here, so a boolean combination never splits the arithmetic operand
     * beneath this state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus and Minus reduce first, so in x t y Plus z the term x t y is built before the addition
     * starts.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Reducing on Star keeps the chain left-associative. The stack [x, t, y] becomes is(x, t, y),
     * and the returned state then takes the Star, so the result is (x t y) Star z and never x t (y
     * Star z).
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * An Sl after the term behaves likewise: the earlier token operation is folded before the
     * division is handled.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * A further token bound under the name "%" also reduces first, so two such operators in a row
     * group from the left.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A comma ends the operand as well: the reduced node is handed down before the comma is
     * offered to the returned state.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        State prev0 = prev.getPrev();
        return prev0.visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), prev1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the left operand, the Token and the right operand in bottom-to-top order, the same
     * order the is call receives them, without the state beneath. Arrays.asList makes the list
     * fixed-size, so set works, but add and remove throw UnsupportedOperationException.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev = prev1.getPrev();
        return Arrays.asList(prev.getNode(), prev1.getNode(), getNode());
    }
}

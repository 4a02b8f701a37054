/*
 * Reduces a three-entry parse stack (left expression, Tilda symbol, right additive expression)
 * into one relational expression, or shifts a Plus or Minus onto the right side. The entries are
 * StackState objects chained through getPrev, so the Tilda and the left operand lie one and two
 * links below this state. On the other lookaheads overridden here, getFactory().is combines the
 * three nodes, the state under the left operand takes the result, and the state it returns
 * receives the same lookahead again.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The right operand is this state's node; the prev type guarantees a Tilda and then an Expression
 * below it.
 */
public class StateAdditiveExpressionOfAny12 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>,? extends State>>> {

    /**
     * Only pushes node above prev; reduction waits for the next symbol.
     */
    public StateAdditiveExpressionOfAny12(OrderRules factory, Expression<?> node,
            StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * For "a Tilda b" then End, is(a, Tilda, b) is built, given to the state below a, and End
     * continues from the state returned.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>,? extends State>> operator = getPrev();
        StackState<Expression<?>,? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // Replaying End on the returned state, not this one, keeps it from being matched against
        // an unreduced stack.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * The asc keyword closes the right operand, so the same reduction runs first.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>,? extends State>> operator = getPrev();
        StackState<Expression<?>,? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken$$$(symbol);
    }

    /**
     * The desc keyword is handled like asc.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>,? extends State>> operator = getPrev();
        StackState<Expression<?>,? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken$$$$(symbol);
    }

    /**
     * Reducing first means Or receives the whole relational expression as its operand.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>,? extends State>> operator = getPrev();
        StackState<Expression<?>,? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And follows the same path as Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>,? extends State>> operator = getPrev();
        StackState<Expression<?>,? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * The nulls keyword also ends the operand and reduces first.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>,? extends State>> operator = getPrev();
        StackState<Expression<?>,? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Comma is replayed only after the relational expression is complete.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>,? extends State>> operator = getPrev();
        StackState<Expression<?>,? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Plus is shifted: for "a Tilda b + c" this state stays under StatePlus4, letting c join b on
     * the right before the Tilda expression is built.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus4(getFactory(), symbol, this);
    }

    /**
     * Minus is shifted likewise through StateMinus58.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus58(getFactory(), symbol, this);
    }

    /**
     * Lists the nodes bottom to top, e.g. [a, the Tilda symbol, b], as a fixed-size list from
     * Arrays.asList.
     */
    public List<Object> stack() {
        StackState<Tilda, StackState<Expression<?>,? extends State>> operator = getPrev();
        StackState<Expression<?>,? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}

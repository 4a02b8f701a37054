/*
 * Closes a pending "%" operation once its right operand is on the stack, for lookaheads that
 * include Or and And but not Comma. The operator entry holds a general Token rather than a
 * dedicated symbol class. Each overridden visit method reads that token and the left operand below
 * it and joins the three nodes with the factory's is method. It passes the result to the state
 * under the left operand through visitMultiplicativeExpression, then replays the current symbol on
 * the state returned.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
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

/**
 * Right operand of a pending "%", with the lookaheads of StateUnaryExpression25. Every
 * lookahead reduces: the left expression, the operator and this node become one
 * multiplicative expression on the state below them.
 */
public class StateUnaryExpression59 extends StackState<Expression, StackState<Token, StackState<Expression, ? extends State>>> {

    /**
     * prev must be the "%" token entry, whose prev is the left operand; every method follows both
     * links unchecked.
     */
    public StateUnaryExpression59(QueryFactory factory, Expression node, StackState<Token, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // operator holds the "%" token, left the first operand, state the entry beneath both,
        // where the reduced node is placed.
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        // The product is built before the lookahead is replayed, so "a % b % c" groups to the left.
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        // With Or after "a % b", the modulo is finished before Or is replayed, so the logical
        // operator gets one complete operand.
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        // And behaves the same way: "a % b" is reduced before the And symbol is handled.
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        // "a % b + c" becomes (a % b) + c, since the reduction happens before "+" is replayed.
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        // Minus is the same: (a % b) - c.
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        // "a % b * c" closes the modulo first; the star then takes its result as the left operand.
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * First operand, "%" token and second operand in input order, read from the top three entries
     * only; the list from Arrays.asList cannot grow or shrink.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.<Object>asList(left.getNode(), operator.getNode(), getNode());
    }
}

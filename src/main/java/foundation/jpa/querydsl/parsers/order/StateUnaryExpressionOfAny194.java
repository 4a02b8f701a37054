/*
 * Parser state for the right operand of a binary operation whose operator is kept as a plain Token
 * rather than a dedicated symbol class. On each overridden lookahead it reduces the left operand,
 * the Token and the right operand with the factory's three-argument is method. The node goes to
 * the state beneath the left operand through visitMultiplicativeExpressionOfAny, and the lookahead
 * is replayed on the state that call returns. It shares the Star and Sl states' lookahead set and
 * reduction target, so this operator groups with them left to right.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * Frame chain: this frame's node is the right operand, prev carries the operator Token, and the
 * next frame down carries the left operand.
 */
public
class StateUnaryExpressionOfAny194 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ?extends State>>> {

    public
    StateUnaryExpressionOfAny194(OrderRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ?extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public
    State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        // The left frame is recovered through an unchecked cast, because the operator frame's prev
        // is declared with a wildcard.
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        // The Token is given to the factory as the middle argument, so the same Token object that
        // was shifted reaches the factory.
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public
    State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public
    State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public
    State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    @Override
    public
    State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public
    State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public
    State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public
    State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public
    State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitToken$$$$$(symbol);
    }

    public
    List<Object> stack() {
        final StackState<Token, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        return Arrays.asList(new Object[]{left.getNode(), operator.getNode(), getNode()});
    }
}

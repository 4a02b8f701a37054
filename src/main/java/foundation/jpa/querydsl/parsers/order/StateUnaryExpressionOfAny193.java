/*
 * Parser state for the right operand of an Sl operator, reached with the left operand and the Sl
 * symbol already on the stack. For every overridden lookahead it reduces left, Sl and right
 * through the factory's three-argument is method into one node. That node goes to the state
 * beneath the left operand via visitMultiplicativeExpressionOfAny, and the lookahead is replayed
 * on the result. The reduction targets the same multiplicative level as the Star state with the
 * same lookahead set, so Sl and Star chains combine left to right.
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
 * Three frames are involved: this one with the right operand, prev with the Sl symbol, and the
 * left operand's frame beneath that.
 */
public
class StateUnaryExpressionOfAny193 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ?extends State>>> {

    public
    StateUnaryExpressionOfAny193(OrderRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ?extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public
    State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        // The Sl frame's prev is declared with a wildcard, so this cast is unchecked: only the
        // frame's class, not its node type, is verified at runtime.
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        // The operator node is passed between the two operands, so the factory receives the Sl
        // symbol itself and not just its operands.
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public
    State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public
    State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public
    State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    @Override
    public
    State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public
    State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public
    State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public
    State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public
    State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitToken$$$$$(symbol);
    }

    public
    List<Object> stack() {
        final StackState<Sl, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        return Arrays.asList(new Object[]{left.getNode(), operator.getNode(), getNode()});
    }
}

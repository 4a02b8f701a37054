/*
 * Parser state for an operand that sits directly above a Minus symbol on the parse stack, reached
 * once a unary expression has been read after a minus sign. Each of the eight overridden lookahead
 * symbols triggers the same reduction. The Minus and the operand go to the factory's is method.
 * The resulting node is fed to the state below the Minus through visitUnaryExpressionOfAny. The
 * same symbol is then replayed on whatever state that call returns, and symbols without an
 * override here fall to the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node is the operand expression. Prev is the frame holding the Minus, and that frame's own
 * prev is the state the reduction returns to, so the chain is two frames deep.
 */
public
class StateUnaryExpressionOfAny185 extends StackState<Expression<?>, StackState<Minus, ?extends State>> {

    public
    StateUnaryExpressionOfAny185(OrderRules factory, Expression<?> node, StackState<Minus, ?extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public
    State visitThen(Then symbol) throws UnexpectedInputException {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        // The frame beneath the Minus is typed only as some subtype of State, so it is cast to
        // State to reach the visit methods.
        final State prev = (State) operator.getPrev();
        // Order matters: the new unary node must be pushed onto prev before the symbol is
        // replayed, because prev decides which state follows the reduced expression.
        return prev.visitUnaryExpressionOfAny(this.getFactory().is(operator.getNode(), (Expression) getNode())).visitThen(symbol);
    }

    @Override
    public
    State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        final State prev = (State) operator.getPrev();
        return prev.visitUnaryExpressionOfAny(this.getFactory().is(operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public
    State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        final State prev = (State) operator.getPrev();
        return prev.visitUnaryExpressionOfAny(this.getFactory().is(operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public
    State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        final State prev = (State) operator.getPrev();
        return prev.visitUnaryExpressionOfAny(this.getFactory().is(operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public
    State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        final State prev = (State) operator.getPrev();
        return prev.visitUnaryExpressionOfAny(this.getFactory().is(operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public
    State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        final State prev = (State) operator.getPrev();
        return prev.visitUnaryExpressionOfAny(this.getFactory().is(operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public
    State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        final State prev = (State) operator.getPrev();
        return prev.visitUnaryExpressionOfAny(this.getFactory().is(operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public
    State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        final State prev = (State) operator.getPrev();
        return prev.visitUnaryExpressionOfAny(this.getFactory().is(operator.getNode(), (Expression) getNode())).visitToken$$$$$(symbol);
    }

    public
    List<Object> stack() {
        final StackState<Minus, ?extends State> operator = (StackState<Minus, ?extends State>) this.getPrev();
        return Arrays.asList(new Object[]{operator.getNode(), getNode()});
    }
}

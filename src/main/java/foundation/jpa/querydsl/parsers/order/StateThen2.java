/*
 * Parser state for a Then token that follows an expression and a When, where the When itself sits
 * on a state holding a UnaryOperator over expressions. The stack read by stack() is therefore four
 * deep: operator, When, condition, Then. Each visit method pushes the incoming symbol as a new
 * state linked back to this one. Only expression-forming symbols are handled, so the next input
 * must build the branch result. Apart from that deeper stack, the accepted symbols match
 * StateThen1. Their successor states also match, except for a complete expression.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * The nested type arguments fix the stack below this state: Then on top, then an expression, then
 * a When, then a UnaryOperator<Expression<?>> node, then any state.
 */
public class StateThen2 extends StackState<Then, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>>> {
    /**
     * prev must already carry the When over the operator node. That typing lets stack() walk three
     * levels down with plain getPrev() calls.
     */
    public StateThen2(OrderRules factory, Then node, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A complete result expression goes to StateExpressionOfAny87, not the state StateThen1
        // uses. This difference keeps the operator-prefixed context separate after the branch
        // result is read.
        return new StateExpressionOfAny87(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        // A Case symbol begins a nested case expression as the branch result, sharing its
        // successor state with StateThen1.
        return new StateCase59(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny59(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny63(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // NOT may start the result, giving a negated logical expression.
        return new StateNot68(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny67(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny95(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny105(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny128(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A leading minus pushes a state where a unary negation is built from the operand read
        // next.
        return new StateMinus154(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis starts a grouped subexpression inside the branch.
        return new StateLPar191(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier133(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // This and the next four methods shift the tokens @Named count, sum, avg, min and max,
        // each into its own state.
        return new StateToken$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal symbols (Object, Double, Long, String, True, False) are shifted directly. Symbol
        // types not handled here fall to the inherited visit methods.
        return new StateObject128(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble128(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong128(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString128(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue128(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse128(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, oldest first.
    public List<Object> stack() {
        // Three getPrev() steps descend from the condition expression to the When and then to the
        // operator state, each typed by the class parameters.
        StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>> prev0 = getPrev();
        StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> prev1 = prev0.getPrev();
        StackState<UnaryOperator<Expression<?>>, ? extends State> prev2 = prev1.getPrev();
        // The list runs from the operator node up to this Then. For example, with an operator node
        // u and input "when x > 0 then", it is [u, When node, expression for x > 0, Then node].
        return Arrays.asList(
            prev2.getNode(),
            prev1.getNode(),
            prev0.getNode(),
            getNode()
        );
    }
}

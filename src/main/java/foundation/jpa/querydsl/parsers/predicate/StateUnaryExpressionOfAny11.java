/*
 * Parser state with a unary expression on top of the stack and a state of any shape below it, in a
 * context where end of input may follow but no closing parenthesis or comma. For each handled
 * lookahead it passes the node unchanged to the state below as a multiplicative expression, then
 * replays the lookahead on the returned state. Tokens without an override here fall to the
 * inherited behavior.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("ALL")
public class StateUnaryExpressionOfAny11 extends StackState<Expression<?>, State> {
    public StateUnaryExpressionOfAny11(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * End counts as lookahead like any other token. Replaying it on the successor lets each
     * pending reduction further down the stack complete before input is finished, so a query may
     * end right after a unary expression.
     */
    @Override public State visitEnd(final End s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitEnd(s);
    }

    @Override public State visitOr(final Or s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitOr(s);
    }

    @Override public State visitAnd(final And s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitAnd(s);
    }

    @Override public State visitPlus(final Plus s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitPlus(s);
    }

    @Override public State visitMinus(final Minus s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitMinus(s);
    }

    /**
     * In "a * b" the operand a is promoted before Star reaches the successor, so the left side of
     * the product is complete first.
     */
    @Override public State visitStar(final Star s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitStar(s);
    }

    @Override public State visitSl(final Sl s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitSl(s);
    }

    @Override public State visitToken(@Named("%") final Token s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitToken(s);
    }

    /**
     * Lists just this state's node, since the state below has no fixed shape.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}

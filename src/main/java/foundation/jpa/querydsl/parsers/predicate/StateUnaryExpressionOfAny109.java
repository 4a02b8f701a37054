/*
 * Parser state with a unary expression on top of the stack and a state of any shape below it, in a
 * context where a comma or closing parenthesis may follow. On each handled lookahead it promotes
 * the unary expression to a multiplicative expression unchanged, with no factory call. It asks the
 * state below for its successor through visitMultiplicativeExpressionOfAny and replays the
 * lookahead on that successor. Tokens without an override here fall to the inherited behavior.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

@SuppressWarnings("ALL")
public class StateUnaryExpressionOfAny109 extends StackState<Expression<?>, State> {
    public StateUnaryExpressionOfAny109(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The node passes up as is, and RPar goes to the state returned by prev rather than being
     * handled here, so the state below decides whether a parenthesis may close at this point.
     */
    @Override public State visitRPar(final RPar s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitRPar(s);
    }

    @Override public State visitOr(final Or s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitOr(s);
    }

    @Override public State visitAnd(final And s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitAnd(s);
    }

    /**
     * Comma ends the unary expression the same way; whatever list or argument the comma belongs to
     * is finished by the states below, not here.
     */
    @Override public State visitComma(final Comma s) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny((Expression) getNode()).visitComma(s);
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
     * In "a * b", a becomes a multiplicative expression before the star is handled by the
     * successor state, so the left operand is complete before the operator is taken.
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
     * Only this state's own node is listed, since nothing is known about the shape of the state
     * below.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}

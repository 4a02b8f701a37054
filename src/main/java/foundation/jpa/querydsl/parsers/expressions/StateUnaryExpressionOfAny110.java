/*
 * Reduces a finished unary expression to a multiplicative expression, for contexts where a closing
 * parenthesis or a comma may follow. The node held here goes to the previous state's
 * multiplicative-expression transition, and the lookahead is then passed unchanged to the state
 * that returns. Only the parenthesis, comma, AND, OR and arithmetic lookaheads are overridden.
 * Comparison operators and end of input fall to the behaviour inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * Only the previous state and one node are involved, so each reduction pops a single stack entry.
 */
public class StateUnaryExpressionOfAny110
    extends StackState<Expression<?>, State>
{
    public StateUnaryExpressionOfAny110(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol)
        throws UnexpectedInputException
    {
        // Every override follows the same pattern: goto on the previous state first, then
        // re-dispatch. With "(a)" and RPar as lookahead, a becomes a multiplicative expression
        // before the parenthesis is handled.
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitToken$(symbol);
    }

    /**
     * The single stack value covered by this state is the unary expression node, returned in a
     * fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}

/*
 * Parser state that follows an atomic expression where a closing parenthesis, Or, And or an
 * arithmetic operator may come next, but none of the comparison symbols. On each of those
 * lookaheads it reduces: the node goes through the factory's is3, prev receives the result as a
 * unary expression, and the same symbol is visited on the state prev returns. A Dot is shifted
 * into a StateDot8 that keeps this state as its prev.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
 * Any comparison symbol arriving here gets the default State or StackState handling, because it
 * has no override.
 */
public class StateAtomicExpressionOfAny61 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny61(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // For "(a)", is3(a) is passed down before the RPar is seen, so the state waiting for the
        // parenthesis gets a unary expression. This state is not kept, because the new state comes
        // from getPrev().
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        // Only the Dot keeps this state on the stack. Every other handled symbol discards it
        // through the reduction.
        return new StateDot8(getFactory(), symbol, this);
    }

    /**
     * Only this state's own node is returned.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}

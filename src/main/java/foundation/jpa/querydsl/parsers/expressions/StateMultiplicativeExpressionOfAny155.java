/*
 * Parser state for an expression, a Plus symbol and another expression on the stack, with the last
 * expression on top. On RPar, Or, And, Comma, Plus or Minus it reduces: the left expression, the
 * Plus and the right expression go to the factory's is method. The state beneath them receives the
 * result through visitAdditiveExpressionOfAny, and the same symbol is then visited again on the
 * state that call returns. On Star, Sl or the % token it shifts, creating a new state with this
 * one as its predecessor.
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

public class StateMultiplicativeExpressionOfAny155 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
    public StateMultiplicativeExpressionOfAny155(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // p0 holds the Plus and p1 the left expression; p2 is reached through two more getPrev
        // steps and is the state that receives the combined node.
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        // The reduction comes first. visitRPar then goes to the state returned by
        // visitAdditiveExpressionOfAny, not to p2, so the closing parenthesis is handled against a
        // stack that already holds the combined node.
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        // StateStar17 gets this state as its prev, so in a + b * c the b is left unreduced beneath
        // the Star; a, Plus and b are not passed to the factory at this point.
        return new StateStar17(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl17(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$17(getFactory(), symbol, this);
    }

    /**
     * Returns the left expression, the Plus symbol and the right expression, oldest first. It
     * reads them through two getPrev steps and removes nothing.
     */
    public List<Object> stack() {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        return Arrays.asList(p1.getNode(), p0.getNode(), getNode());
    }
}

/*
 * Parser state for an expression, a Minus symbol and another expression on the stack, with the
 * last expression on top. On RPar, Or, And, Comma, Plus or Minus it reduces: the three nodes go to
 * the factory's is method. The state under them receives the result through
 * visitAdditiveExpressionOfAny, and the triggering symbol is then visited on the state returned.
 * On Star, Sl or the % token it shifts, creating a new state with this one as its predecessor. The
 * right expression is then still open.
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

public class StateMultiplicativeExpressionOfAny156 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
    public StateMultiplicativeExpressionOfAny156(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The chain is read top-down: p0 is the Minus level, p1 the left expression, and p2 the
        // state that existed before the left expression was pushed.
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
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
        // With a comma after a - b, the three nodes are reduced first. The Comma is then visited
        // on the resulting state, so the list separator follows the complete difference and not
        // just b.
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
        // Shifting here means that, for a - b * c, the Star is stacked on top of b and no call to
        // is happens yet; this state stays in place beneath StateStar17.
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
     * Gives the three held nodes in order.
     */
    public List<Object> stack() {
        // Only two getPrev steps are taken, because only the three nodes of this state are listed.
        // Arrays.asList gives a fixed-size list.
        var p0 = getPrev();
        var p1 = p0.getPrev();
        return Arrays.asList(p1.getNode(), p0.getNode(), getNode());
    }
}

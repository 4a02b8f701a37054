/*
 * A parser state for the right operand of a Plus, with the left Expression and the Plus below it
 * on the chain. Star, Sl and the "%" Token are shifted into StateStar1, StateSl1 and StateToken1
 * with this state as their previous link, so a product binds tighter than the sum. Every other
 * overridden lookahead reduces: it passes left, Plus and right in that order to the factory's is
 * method and gives the result to the state under the left operand through visitAdditiveExpression.
 * It then replays the lookahead on the state returned.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Right operand of a pending addition, in the context of StateMultiplicativeExpression1. A
 * "*", "/" or "%" extends the product first; any other lookahead pops the left expression, the
 * operator and this node, and hands one additive expression to the state below them.
 */
public class StateMultiplicativeExpression14 extends StackState<Expression, StackState<Plus, StackState<Expression, ? extends State>>> {

    /**
     * prev must be the Plus state, with the left operand's state directly under it; each reduce
     * walks exactly those two links.
     */
    public StateMultiplicativeExpression14(QueryFactory factory, Expression node, StackState<Plus, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        // state is the link below the left operand; the additive result goes to it, so it, not
        // this state, decides what follows.
        State state = left.getPrev();
        // Left operand, operator and right operand go to the rule in source order; the lookahead is
        // then replayed on the state that comes back, so "a + b + c" groups to the left.
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitAdditiveExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        return new StateStar1(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken1(getFactory(), symbol, this);
    }

    /**
     * Returns [left, Plus, right], deepest first; the state below the left operand is not listed.
     */
    public List<Object> stack() {
        StackState<Plus, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.<Object>asList(left.getNode(), operator.getNode(), getNode());
    }
}

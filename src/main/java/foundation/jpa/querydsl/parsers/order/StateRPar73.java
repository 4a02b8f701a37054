/*
 * Performs the same ( expression ) reduction to an atomic expression as the state for a closing
 * parenthesis after a single expression, but in another parser context, so it reacts to a
 * different set of lookahead symbols. These are comparison symbols, is, not, in, '~', else, when,
 * or, and, the arithmetic symbols, '%' and dot; ')' and comma are not overridden here. Every
 * method walks three levels down the stack, builds the atomic expression with the OrderRules
 * factory and passes it to the state below '('. It then replays the unchanged lookahead on the
 * state that returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack shape is the same as for the other closing-parenthesis state; only the set of
 * overridden lookahead methods differs, and that set is what tells the two contexts apart.
 */
public class StateRPar73 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {
    /**
     * Takes the reduction factory, the ')' just shifted and the state that holds the enclosed
     * expression; StackState keeps all three.
     */
    public StateRPar73(OrderRules factory,
                       RPar node,
                       StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * For input such as (a) = b, the '=' lookahead first turns (a) into one atomic expression, so
     * the comparison that follows gets the whole group as its left side.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        // The factory receives the nodes in input order: '(', the enclosed expression, then ')'.
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitEqual(symbol);
    }
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitExclEqual(symbol);
    }
    /**
     * Like the other operators, is and not only trigger the reduction; the returned state shifts
     * them, so they never reach this state's stack.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitIs(symbol);
    }
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitNot(symbol);
    }
    /**
     * With a lookahead of in, this reduction runs before any in-list is parsed, so the group
     * becomes the left operand that the in-list state later reduces.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitIn(symbol);
    }
    /**
     * '~' follows the same path: reduce first, then replay the lookahead on the returned state.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitTilda(symbol);
    }
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitGt(symbol);
    }
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitLt(symbol);
    }
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitGtEqual(symbol);
    }
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitLtEqual(symbol);
    }
    /**
     * else and when may follow a parenthesized group here, and the state found after the reduction
     * handles them.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitElse(symbol);
    }
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitWhen(symbol);
    }
    /**
     * or and and reduce the group in the same way, leaving their precedence to the states above.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitAnd(symbol);
    }
    /**
     * Arithmetic lookaheads (+, -, *, /) also reduce first, so for (a) + b the '+' sees a finished
     * atomic expression on its left.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitToken$$$$$(symbol);
    }
    /**
     * A dot after the group reduces it too, and the returned state then handles the dot with the
     * group already built.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Lists the three nodes bottom to top (LPar, enclosed expression, RPar), matching the order
     * the visit methods pass to the factory.
     */
    public List<Object> stack() {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        return Arrays.asList(state1.getNode(), state0.getNode(), getNode());
    }
}

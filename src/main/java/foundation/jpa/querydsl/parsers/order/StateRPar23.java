/*
 * Finishes a group made of a Token, an LPar, an Expression and this RPar, which sit on the stack
 * from the bottom up. Any operator, comparison, Is, Not, In, Tilda, Or, And, Dot, % or
 * closing-parenthesis token triggers the reduction. Each handler walks the same four frames and
 * asks the factory's is1 rule to merge the four nodes into one atomic expression. It hands that
 * expression to the state found below the Token, then forwards the unconsumed token to the state
 * that call returns. stack() exposes the same four nodes in the order they were read.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
 * The nested type arguments encode the required stack shape. Each getPrev() in the handlers
 * therefore yields the exact type of the frame below without a cast, and a constructor call with a
 * chain of any other shape does not compile.
 */
public class StateRPar23 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * The prev chain has to hold Expression, then LPar, then Token beneath this RPar.
     */
    public StateRPar23(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token,
            ? extends State>>> prev) {
        // Only the RPar node and the link to the Expression frame are passed up here. The LPar and
        // the Token stay in their own frames and are reached through getPrev() when the group is
        // reduced.
        super(factory, node, prev);
    }

    /**
     * An Equal after the group ends it before the comparison is handled. The group is therefore
     * complete as one atomic expression by the time Equal is processed, so it acts as a single
     * operand of the comparison.
     */
    @Override
    public State visitEqual(final Equal _value) throws UnexpectedInputException {
        // prev1, prev2 and prev3 are the Expression, LPar and Token frames. is1 receives their
        // nodes, not the frames themselves.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        // prev4 lies below all four symbols. It is the state that was current before the Token was
        // shifted, and its visitAtomicExpressionOfAny decides where the merged group goes.
        State prev4 = prev3.getPrev();
        // Reduce, then replay. is1 receives the nodes in input order (Token, LPar, Expression,
        // RPar), and its result is passed to prev4 as an atomic expression. The same lookahead is
        // then handed to the state returned from there, because a reduction consumes no input. If
        // the lookahead were dropped, the Equal would be lost; if it were sent to this state
        // instead, the parser would loop.
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitEqual(_value);
    }

    /**
     * The four-frame walk here is the same as in visitEqual, and only the forwarded call differs.
     * Any change to the reduction has to be made in every handler.
     */
    @Override
    public State visitExclEqual(final ExclEqual _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitExclEqual(_value);
    }

    /**
     * With Is as the lookahead, the state reached from prev4 sees the finished atomic expression
     * before it sees Is.
     */
    @Override
    public State visitIs(final Is _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitIs(_value);
    }

    /**
     * Not is accepted as a lookahead here. Whether it is valid after an atomic expression is
     * decided by the state prev4 returns, not by this one.
     */
    @Override
    public State visitNot(final Not _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitNot(_value);
    }

    /**
     * is1 runs once per reduction, before In is passed on, so the factory builds the group before
     * any operand of In is parsed.
     */
    @Override
    public State visitIn(final In _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitIn(_value);
    }

    /**
     * The walk only reads frames through getPrev() and getNode(). The reduction and the forwarding
     * of Tilda happen in the return statement.
     */
    @Override
    public State visitTilda(final Tilda _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitTilda(_value);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual share this exact body and differ only in the method they forward
     * to.
     */
    @Override
    public State visitGt(final Gt _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitGt(_value);
    }

    @Override
    public State visitLt(final Lt _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitLt(_value);
    }

    @Override
    public State visitGtEqual(final GtEqual _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitGtEqual(_value);
    }

    @Override
    public State visitLtEqual(final LtEqual _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitLtEqual(_value);
    }

    /**
     * A second RPar means this group was nested inside an outer parenthesis. The inner group is
     * reduced first, and the outer RPar is then handled by the state reached from prev4.
     */
    @Override
    public State visitRPar(final RPar _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitRPar(_value);
    }

    /**
     * Or and And both end the group before the logical operator is read. For Token LPar Expression
     * RPar Or, the left operand of the Or is therefore the single is1 result.
     */
    @Override
    public State visitOr(final Or _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitOr(_value);
    }

    /**
     * And uses the same order as Or: reduce the group, then forward the token. The group is never
     * split between the two operands of the operator.
     */
    @Override
    public State visitAnd(final And _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitAnd(_value);
    }

    /**
     * Plus, Minus, Star, Sl and the % token all reduce the group the same way, so the group
     * becomes one operand of the arithmetic that follows.
     */
    @Override
    public State visitPlus(final Plus _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitPlus(_value);
    }

    /**
     * A Minus after the group is forwarded only once the group has been built. The new state
     * therefore receives an atomic expression followed by Minus.
     */
    @Override
    public State visitMinus(final Minus _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitMinus(_value);
    }

    @Override
    public State visitStar(final Star _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitStar(_value);
    }

    @Override
    public State visitSl(final Sl _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitSl(_value);
    }

    @Override
    public State visitToken$$$$$(@Named("%") final Token _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitToken$$$$$(_value);
    }

    /**
     * Dot also ends the group. After the reduction, the state reached from prev4 gets the Dot with
     * the whole group as the expression on its left.
     */
    @Override
    public State visitDot(final Dot _value) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        State prev4 = prev3.getPrev();
        return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitDot(_value);
    }

    /**
     * Walks three frames, not four, because it lists only the nodes that this state and the three
     * frames below it hold. The order Token, LPar, Expression, RPar is the same order passed to
     * is1.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
        StackState<Token, ? extends State> prev3 = prev2.getPrev();
        return Arrays.asList(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode());
    }

}

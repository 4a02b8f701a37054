/*
 * Reduces a left expression, an Sl entry and a right unary expression on top of the parser's state
 * stack into one expression when a following symbol shows the group is complete. Each visit method
 * walks getPrev twice to reach the three entries, passes their nodes in stack order to the
 * SelectRules factory's is method, and hands the result to the state beneath them through
 * visitMultiplicativeExpressionOfAny. It then replays the same lookahead on whatever state that
 * call returns, so the symbol is not consumed here; it only triggers the reduction. stack()
 * reports the same three nodes without changing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type encodes the stack shape this state relies on: an Expression entry here,
 * an Sl entry below it, and an Expression entry below that. Because of it, every getPrev chain in
 * this class is type-checked and needs no casts.
 */
public class StateUnaryExpressionOfAny142 extends StackState<Expression<?>,StackState<Sl,StackState<Expression<?>,? extends State>>>
{
    /**
     * The node is the right operand. prev must be the Sl entry whose own prev holds the left
     * operand; both are kept by the superclass and read back through getPrev and getNode.
     */
    public StateUnaryExpressionOfAny142(SelectRules factory, Expression<?> node, StackState<Sl,StackState<Expression<?>,? extends State>> prev){ super(factory, node, prev); }



    /**
     * Worked trace: with stack [S, L, Sl, R] and lookahead Equal, the result is
     * S.visitMultiplicativeExpressionOfAny(is(L, Sl, R)), giving some state S2, followed by
     * S2.visitEqual(symbol). S2 may reduce again before Equal is finally shifted.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The first getPrev gives the operator entry and the second gives the left operand, so
        // both are read in a fixed order down the stack.
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        // The state under the left operand is the one whose goto decides where the combined
        // expression goes. This state and the two entries above it are simply no longer
        // referenced, which is what pops them.
        State previousState = leftState.getPrev();
        // The order matters: the combined node must reach previousState before the lookahead is
        // replayed. Forwarding the symbol straight to previousState would drop the three operands.
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is, Not, In and Tilda use the same three-entry reduction. Only the visit method that
     * receives the replayed symbol changes.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * The four ordering comparisons below also close the group first, so a comparison always sees
     * the finished combined node rather than the bare right operand.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * A Then lookahead ends the group in the same way. Any UnexpectedInputException thrown by the
     * goto or by the replayed visit passes through unchanged.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Or and And reduce identically, so a whole L Sl R group becomes a single operand before
     * either connective is handled.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * With L Sl R followed by Plus, the group is reduced first. Plus is then processed against the
     * combined node, never against R alone.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * For L Sl R Star X, L Sl R is reduced before Star is replayed, so the pair on the left is
     * grouped first and Star follows the combined node on the stack.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * A second Sl after R likewise closes the first group. L Sl R Sl X therefore combines L Sl R
     * before the next Sl is shifted.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Returns the three nodes bottom to top (left operand, operator, right operand), the same
     * order passed to is. The list from Arrays.asList is fixed-size, and building it leaves the
     * stack untouched.
     */
    public List<Object> stack(){
        StackState<Sl,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(leftState.getNode(),operatorState.getNode(),getNode());
    }



}

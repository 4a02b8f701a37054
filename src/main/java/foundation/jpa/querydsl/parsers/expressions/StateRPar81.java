/*
 * Performs one reduction step of a shift-reduce parser: a right parenthesis sits on top of a stack
 * that holds, from bottom up, a Token, a left parenthesis and an expression, and the code rebuilds
 * one atomic expression from those four nodes. Each overridden visit method walks down the same
 * chain of linked frames and passes the four nodes, in stack order, to the factory's is3 rule. It
 * hands the result to the state under the Token through visitAtomicExpressionOfAny, then replays
 * the lookahead on the state that call returns. The lookahead is not consumed here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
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
 * The nested type arguments spell out the stack this state expects, from the top (RPar) down to
 * the state under the Token. Each getPrev call in the methods below relies on this shape to reach
 * the next frame without casts.
 */
public class StateRPar81 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * Pushing the right parenthesis wraps the existing three-frame stack, and the factory is kept
     * so a reduction can call its rules.
     */
    public StateRPar81(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Stepping down one frame at a time: prevStack holds the expression, prev1Stack the left
        // parenthesis and prev2Stack the Token.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        // The state below the Token takes no part in the rule; parsing resumes there once the four
        // frames are dropped.
        State prev3State = prev2Stack.getPrev();
        // Example: for Token ( e ) followed by a second ), is3 gets Token, (, e, ) in that order.
        // The atomic expression goes to the state under the Token, and the state that comes back
        // receives the second ) as if it had just arrived.
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Or after the closing parenthesis triggers the same reduction; only the replayed symbol
     * differs.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And as lookahead: the reduction runs first, and And is then handled by the state reached
     * after it.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * A comma ends the parenthesised form the same way before it is replayed.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Plus is replayed only after the four frames are reduced.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus follows the same reduce-then-replay path.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star is replayed after the same reduction.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl is passed on after the four nodes are combined by is3.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The token named "%" also reduces first, then reaches the next state through visitToken$.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Dot lookahead: reduce through is3, then replay the Dot.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is3(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Lists the four nodes from bottom to top, the same order is3 receives. The state under the
     * Token is not included. Arrays.asList returns a fixed-size list, so add or remove calls on it
     * throw UnsupportedOperationException.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        return Arrays.asList(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode());
    }
}

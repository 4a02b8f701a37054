/*
 * Reduces a Token, a left parenthesis, an expression and a right parenthesis into one atomic
 * expression, using the factory's is4 rule. Each visit method drops the four linked frames, passes
 * their nodes from bottom to top to is4, and pushes the result onto the state under the Token
 * through visitAtomicExpressionOfAny. It then replays the same lookahead on the state returned.
 * The stack shape is the same as StateRPar81; only the rule differs.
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
 * The type arguments fix the frames this state sits on, from RPar at the top down to the state
 * under the Token. Which of the two classes with this shape gets constructed decides whether is3
 * or is4 builds the expression.
 */
public class StateRPar82 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The new right parenthesis becomes the top frame, with the expression frame as its link, and
     * the factory is kept for the reduction.
     */
    public StateRPar82(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The expression frame lies directly under this one; the left parenthesis and the Token
        // follow below it.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        // Control returns to this state once the reduction is done; its own node is not passed to
        // is4.
        State prev3State = prev2Stack.getPrev();
        // Example: for Token ( e ) with a right parenthesis next, is4 gets Token, (, e, ). The
        // atomic expression is pushed onto the state under the Token, and the state that comes
        // back gets the pending ) as its next input.
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * An Or lookahead closes the form the same way, then Or is replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And is passed on only after is4 has built the atomic expression.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * A comma also triggers the four-frame reduction before it is replayed.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Plus: reduce first, then let the new state see the Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus takes the same path through is4 and the goto call.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star is replayed after the reduction.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl reaches the next state once the four nodes have been combined.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A Dot after the parenthesis also reduces before being passed on.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        State prev3State = prev2Stack.getPrev();
        return prev3State.visitAtomicExpressionOfAny(getFactory().is4(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the four nodes in the order is4 receives them, bottom first. The list from
     * Arrays.asList has a fixed size.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevStack = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev1Stack = prevStack.getPrev();
        StackState<Token, ? extends State> prev2Stack = prev1Stack.getPrev();
        return Arrays.asList(prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode());
    }
}

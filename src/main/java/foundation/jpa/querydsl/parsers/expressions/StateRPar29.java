/*
 * Parser stack frame for a right parenthesis that completes the sequence LPar, Expression, RPar.
 * Each frame holds one node and a link to the frame below it, and the generic type of this class
 * fixes that the two frames below hold an Expression and an LPar. When an overridden lookahead
 * arrives, the state reduces. It walks three frames down, passes their nodes to the factory's is
 * method, and hands that result to the exposed frame as an atomic expression. It then forwards the
 * same terminal to whatever state that call returns. Terminals without an override here go to the
 * inherited StackState methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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
 * The nested type arguments record the stack shape, so two getPrev() calls are typed to reach the
 * Expression frame and then the LPar frame without casts. The frame below LPar can be any State.
 */
public class StateRPar29 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {
    /**
     * Takes the RPar that was just shifted and the Expression frame under it, and passes them to
     * the superclass along with the rules object.
     */
    public StateRPar29(SelectRules __source, RPar __terminal, StackState<Expression<?>, StackState<LPar, ? extends State>> __state) {
        super(__source, __terminal, __state);
    }

    @Override
    public State visitWhen(When __terminal) throws UnexpectedInputException{
        // Worked trace for input (a) followed by When: this frame holds ), __state1 holds a,
        // __state2 holds (, and __state3 is whatever lies below (. The three nodes go to is in
        // that order, and the result is given to __state3 as an atomic expression.
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        // The reduction does not consume the When, so it is replayed on the state returned by the
        // goto, which may shift it or reduce again.
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitWhen(__terminal);
    }

    @Override
    public State visitOr(Or __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitOr(__terminal);
    }

    @Override
    public State visitAnd(And __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitAnd(__terminal);
    }

    /**
     * The arithmetic, % and Dot lookaheads reduce the same way. In (a) + 1 or (a).b, the
     * parenthesised part becomes one atomic operand before the lower state sees the operator.
     */
    @Override
    public State visitPlus(Plus __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitPlus(__terminal);
    }

    @Override
    public State visitMinus(Minus __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitMinus(__terminal);
    }

    @Override
    public State visitStar(Star __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitStar(__terminal);
    }

    @Override
    public State visitSl(Sl __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitSl(__terminal);
    }

    @Override
    public State visitToken$(@Named("%") Token __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitToken$(__terminal);
    }

    @Override
    public State visitDot(Dot __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        State __state3 = __state2.getPrev();
        return __state3.visitAtomicExpressionOfAny(getFactory().is(__state2.getNode(), __state1.getNode(), getNode())).visitDot(__terminal);
    }

    /**
     * Returns the nodes matched by this state's rule, oldest first, for diagnostics.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> __state1 = getPrev();
        StackState<LPar, ? extends State> __state2 = __state1.getPrev();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries. The
        // order matches the arguments passed to is.
        return Arrays.asList(__state2.getNode(), __state1.getNode(), getNode());
    }
}

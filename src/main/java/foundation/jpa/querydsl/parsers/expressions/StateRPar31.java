/*
 * Parser stack frame for the RPar that closes an identifier followed by a parenthesised expression
 * list: Identifier, LPar, list of Expression, RPar. It overrides eleven lookaheads: End, the token
 * named as, Or, And, Comma, Plus, Minus, Star, Sl, the token named %, and Dot. Each one reduces
 * the same way. It walks four frames down, passes those four nodes to the factory's is method, and
 * gives the result to the frame below the Identifier as an atomic expression. It then replays the
 * lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack below this frame as list, LPar, Identifier, then any State, so
 * each getPrev() step below is typed without casts.
 */
public class StateRPar31 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * Receives the RPar that was just shifted together with the list frame under it.
     */
    public StateRPar31(SelectRules __source, RPar __terminal, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state) {
        super(__source, __terminal, __state);
    }

    @Override
    public State visitEnd(End __terminal) throws UnexpectedInputException{
        // Trace for f(a, b) then end of input: __state3 holds f, __state2 holds (, __state1 holds
        // [a, b] and this frame holds ). __state4 is whatever lies below f.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        // The reduction does not consume End, so replaying it on the goto state lets that state
        // reduce further.
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitEnd(__terminal);
    }
    /**
     * With the token named as next, as in f(x) followed by as, the form is reduced before that
     * token is replayed.
     */
    @Override
    public State visitToken(@Named("as") Token __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitToken(__terminal);
    }
    @Override
    public State visitOr(Or __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitOr(__terminal);
    }
    /**
     * Or and And lookaheads also reduce first, so in f(a) and g(b) the left form is already an
     * atomic expression when And reaches the lower state.
     */
    @Override
    public State visitAnd(And __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitAnd(__terminal);
    }
    /**
     * A Comma ends the form as well, so in a sequence such as f(a), g(b), f(a) is reduced before
     * the comma is replayed.
     */
    @Override
    public State visitComma(Comma __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitComma(__terminal);
    }
    /**
     * Plus, Minus, Star, Sl and the token named % all reduce here before being replayed, so f(a) +
     * 1 treats f(a) as one atomic operand.
     */
    @Override
    public State visitPlus(Plus __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitPlus(__terminal);
    }
    @Override
    public State visitMinus(Minus __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitMinus(__terminal);
    }
    @Override
    public State visitStar(Star __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitStar(__terminal);
    }
    @Override
    public State visitSl(Sl __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitSl(__terminal);
    }
    @Override
    public State visitToken$(@Named("%") Token __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitToken$(__terminal);
    }
    /**
     * A Dot lookahead also reduces, so in f(a).b the Dot is replayed on the state that received
     * f(a) as an atomic expression.
     */
    @Override
    public State visitDot(Dot __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitAtomicExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitDot(__terminal);
    }
    /**
     * Builds a four-node fixed-size list with Arrays.asList, oldest frame first, in the same order
     * as the arguments given to is.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> __state2 = __state1.getPrev();
        StackState<Identifier, ? extends State> __state3 = __state2.getPrev();
        return Arrays.asList(__state3.getNode(),__state2.getNode(),__state1.getNode(), getNode());
    }
}

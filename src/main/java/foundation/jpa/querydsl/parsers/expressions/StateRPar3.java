/*
 * Parser stack frame for the RPar that ends the sequence Not, LPar, Expression, RPar. It overrides
 * five lookaheads: End, the token named as, Or, And and Comma. On any of them it walks four frames
 * down and passes the Not, LPar, Expression and RPar nodes to the factory's is method. It gives
 * that result to the frame below the Not as a logical-and expression, then replays the lookahead
 * on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The chain is four typed frames deep before the open State: RPar on top, then Expression, LPar
 * and Not.
 */
public class StateRPar3 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {
    public StateRPar3(SelectRules __source, RPar __terminal, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> __state) {
        super(__source, __terminal, __state);
    }

    @Override
    public State visitEnd(End __terminal) throws UnexpectedInputException{
        // Trace for not (x) then end of input: __state3 holds not, __state2 holds (, __state1
        // holds x and this frame holds ). __state4 is the frame below not, and is receives the
        // four nodes oldest first.
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> __state2 = __state1.getPrev();
        StackState<Not, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitLogicalAndExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitEnd(__terminal);
    }
    /**
     * The token named as reduces exactly like End, so the negated group is complete before that
     * token is passed on to the goto state.
     */
    @Override
    public State visitToken(@Named("as") Token __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> __state2 = __state1.getPrev();
        StackState<Not, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitLogicalAndExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitToken(__terminal);
    }
    @Override
    public State visitOr(Or __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> __state2 = __state1.getPrev();
        StackState<Not, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitLogicalAndExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitOr(__terminal);
    }
    @Override
    public State visitAnd(And __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> __state2 = __state1.getPrev();
        StackState<Not, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitLogicalAndExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitAnd(__terminal);
    }
    /**
     * A Comma lookahead also reduces first, so each negated group in a comma-separated sequence is
     * finished before the comma is replayed.
     */
    @Override
    public State visitComma(Comma __terminal) throws UnexpectedInputException{
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> __state2 = __state1.getPrev();
        StackState<Not, ? extends State> __state3 = __state2.getPrev();
        State __state4 = __state3.getPrev();
        return __state4.visitLogicalAndExpressionOfAny(getFactory().is(__state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitComma(__terminal);
    }
    /**
     * Returns a fixed-size list from Arrays.asList holding the four nodes in the same order given
     * to is.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> __state1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> __state2 = __state1.getPrev();
        StackState<Not, ? extends State> __state3 = __state2.getPrev();
        return Arrays.asList(__state3.getNode(),__state2.getNode(),__state1.getNode(), getNode());
    }
}

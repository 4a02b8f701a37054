/*
 * Reduces a six-symbol stack top into one relational boolean expression when the following symbol
 * is End, Or or And. The six symbols are an expression, Not, In, a left parenthesis, a value list
 * and a right parenthesis. Each handler unwinds the typed prev chain five levels and passes all
 * six nodes to the shared QueryFactory in stack order. It gives the result to the state found
 * below the expression, then replays the lookahead on the state that comes back. Apart from the
 * inherited node and prev link, no state is kept.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the exact stack shape below this state, so each getPrev step
 * is typed and needs no cast. The innermost wildcard State is whichever state preceded the
 * expression.
 */
public class StateRPar10 extends StackState<RPar, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>>>
{
    public StateRPar10( QueryFactory factory
                      , RPar node
                      , StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> prev)
    {
        super(factory, node, prev);
    }
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Names follow distance from the top: b0 is the value list, b1 the left parenthesis, b2
        // In, b3 Not, b4 the expression, and b5 the state to return to.
        final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> b0 = getPrev();
        final StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> b1 = b0.getPrev();
        final StackState<In, StackState<Not, StackState<Expression, ? extends State>>> b2 = b1.getPrev();
        final StackState<Not, StackState<Expression, ? extends State>> b3 = b2.getPrev();
        final StackState<Expression, ? extends State> b4 = b3.getPrev();
        final State b5 = b4.getPrev();
        // For a stack top of x, Not, In, (, [1, 2], ), the six nodes go to factory.is in that
        // order. b5's transition then takes the resulting expression before End is replayed on the
        // state it returns.
        return b5.visitRelationalBooleanExpression
                (getFactory().is(b4.getNode(), b3.getNode(), b2.getNode(), b1.getNode(), b0.getNode(), this.getNode()))
                .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> b0 = getPrev();
        final StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> b1 = b0.getPrev();
        final StackState<In, StackState<Not, StackState<Expression, ? extends State>>> b2 = b1.getPrev();
        final StackState<Not, StackState<Expression, ? extends State>> b3 = b2.getPrev();
        final StackState<Expression, ? extends State> b4 = b3.getPrev();
        final State b5 = b4.getPrev();
        return b5.visitRelationalBooleanExpression
                (getFactory().is(b4.getNode(), b3.getNode(), b2.getNode(), b1.getNode(), b0.getNode(), this.getNode()))
                .visitOr(symbol);
    }

    /**
     * Same reduction as visitEnd. The And is replayed rather than consumed here, so the state
     * reached after the reduction decides how And is handled.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> b0 = getPrev();
        final StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> b1 = b0.getPrev();
        final StackState<In, StackState<Not, StackState<Expression, ? extends State>>> b2 = b1.getPrev();
        final StackState<Not, StackState<Expression, ? extends State>> b3 = b2.getPrev();
        final StackState<Expression, ? extends State> b4 = b3.getPrev();
        final State b5 = b4.getPrev();
        return b5.visitRelationalBooleanExpression
                (getFactory().is(b4.getNode(), b3.getNode(), b2.getNode(), b1.getNode(), b0.getNode(), this.getNode()))
                .visitAnd(symbol);
    }

    /**
     * Returns the six reduction nodes bottom first, matching the argument order of the factory
     * calls above.
     */
    public List<Object> stack() {
        final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> b0 = getPrev();
        final StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> b1 = b0.getPrev();
        final StackState<In, StackState<Not, StackState<Expression, ? extends State>>> b2 = b1.getPrev();
        final StackState<Not, StackState<Expression, ? extends State>> b3 = b2.getPrev();
        final StackState<Expression, ? extends State> b4 = b3.getPrev();
        return Arrays.asList(b4.getNode(), b3.getNode(), b2.getNode(), b1.getNode(), b0.getNode(), this.getNode());
    }
}

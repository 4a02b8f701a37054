/*
 * Holds the right operand of an or whose left operand and Or token sit below it, so the stack
 * reads BooleanExpression, Or, BooleanExpression from the bottom. On a closing parenthesis or
 * another or, it pops all three, combines them through the factory, gives the result to the state
 * underneath as an or-level expression and replays the token. An and instead pushes StateAnd1, so
 * an and after the right operand extends that operand before the or is built.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndBooleanExpression3 extends StackState<BooleanExpression, StackState<Or, StackState<BooleanExpression, ? extends State>>> {
    public StateLogicalAndBooleanExpression3(GroupFactory factory, BooleanExpression symbol,
					     StackState<Or, StackState<BooleanExpression, ? extends State>> prev) {
        super(factory, symbol, prev);
    }

    @Override
    public State visitRPar(RPar rPar) throws UnexpectedInputException {
        StackState<Or, StackState<BooleanExpression, ? extends State>> st3 = getPrev();
        StackState<BooleanExpression, ? extends State> st2 = st3.getPrev();
        State st1 = st2.getPrev();
        // The factory receives the pieces in source order: left, Or, right. For a or b followed by
        // ), st2 holds a, st3 holds the Or and getNode() holds b.
        return st1.visitLogicalOrBooleanExpression(getFactory().is(st2.getNode(), st3.getNode(), getNode())).visitRPar(rPar);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Or, StackState<BooleanExpression, ? extends State>> st3 = getPrev();
        StackState<BooleanExpression, ? extends State> st2 = st3.getPrev();
        State st1 = st2.getPrev();
        return st1.visitLogicalOrBooleanExpression(getFactory().is(st2.getNode(), st3.getNode(), getNode())).visitOr(or);
    }

    @Override
    public State visitAnd(And and) {
        return new StateAnd1(getFactory(), and, this);
    }

    public List<Object> stack() {
        StackState<Or, StackState<BooleanExpression, ? extends State>> st3 = getPrev();
        StackState<BooleanExpression, ? extends State> st2 = st3.getPrev();
        return Arrays.asList(st2.getNode(), st3.getNode(), getNode());
    }
}

/*
 * Holds a BooleanExpression built from and-terms, with an unspecified state below it, and decides
 * what happens when the next token arrives. A closing parenthesis or an or reduces the value to an
 * or-level expression on the previous state and replays the same token on the state that returns.
 * An and instead pushes StateAnd1, so another term can follow.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndBooleanExpression1 extends StackState<BooleanExpression, State> {
    public StateLogicalAndBooleanExpression1(GroupFactory factory, BooleanExpression symbol, State prev) {
        super(factory, symbol, prev);
    }

    @Override
    public State visitRPar(RPar rPar) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitLogicalOrBooleanExpression(getNode()).visitRPar(rPar);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitLogicalOrBooleanExpression(getNode()).visitOr(or);
    }

    @Override
    public State visitAnd(And and) {
        return new StateAnd1(getFactory(), and, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}

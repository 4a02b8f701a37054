/*
 * Same role as StateLogicalAndBooleanExpression1 but inside parentheses. The lookahead that closes
 * the context is RPar rather than End, and And shifts to StateAnd2 instead of StateAnd1.
 * StateLPar3 and StateLPar8 both reach this state.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndBooleanExpression2 extends StackState<BooleanExpression, State> {

    public StateLogicalAndBooleanExpression2(QueryFactory factory, BooleanExpression booleanExpression, State state19) {
        super(factory, booleanExpression, state19);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State state19 = getPrev();
        
        
        // Reduce, then re-dispatch: the state that the predecessor's goto builds for the
        // disjunction is the one that consumes ')'.
        return
        state19.visitLogicalOrBooleanExpression(getNode())
        .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State state19 = getPrev();
        
        
        return
        state19.visitLogicalOrBooleanExpression(getNode())
        .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {
        return new StateAnd2(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        
        return Arrays.asList(new Object[]{getNode()});
    }
}

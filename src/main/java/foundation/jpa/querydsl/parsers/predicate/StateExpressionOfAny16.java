/*
 * Parser state for an expression inside parentheses opened after Not; the right parenthesis is
 * shifted onto StateRPar11, and stack() reports the Not, LPar and expression nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny16 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {
    public StateExpressionOfAny16(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev) { super(factory, node, prev); }
    /**
     * This state builds nothing; the Not node stays on the stack beneath the pushed StateRPar11.
     */
    @Override public State visitRPar(RPar symbol) { return new StateRPar11(getFactory(), symbol, this); }
    public List<Object> stack() {
		 // Unlike the Token variants, the parenthesis here sits on a Not state.
		 StackState<LPar, StackState<Not, ? extends State>> current = this.getPrev();
		 StackState<Not, ? extends State> prev = current.getPrev();
		 return Arrays.asList(prev.getNode(), current.getNode(), this.getNode());
	}
}

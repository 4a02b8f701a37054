/*
 * Parser state awaiting the right parenthesis that closes an expression opened after a token.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny14 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
    public StateExpressionOfAny14(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) { super(factory, node, prev); }
    /**
     * Pushes StateRPar10, linked back to this state; the Token, LPar and expression nodes below
     * are untouched.
     */
    @Override public State visitRPar(RPar symbol) { return new StateRPar10(getFactory(), symbol, this); }
    public List<Object> stack() {
		 StackState<LPar, StackState<Token, ? extends State>> current = this.getPrev();
		 // The Token state is two links down: this state's prev is the LPar state, whose prev is
		 // the Token state.
		 StackState<Token, ? extends State> prev = current.getPrev();
		 return Arrays.asList(prev.getNode(), current.getNode(), this.getNode());
	}
}

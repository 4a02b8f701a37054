/*
 * Parser state in which a token, a left parenthesis and an expression sit on the stack and a right
 * parenthesis is expected next.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny12 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
    public StateExpressionOfAny12(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) { super(factory, node, prev); }
    /**
     * Shift: StateRPar8 is pushed with this state as prev; no expression is built at this point.
     */
    @Override public State visitRPar(RPar symbol) { return new StateRPar8(getFactory(), symbol, this); }
    public List<Object> stack() {
		 // The generic bounds let both getPrev calls reach LPar and Token without casts.
		 StackState<LPar, StackState<Token, ? extends State>> current = this.getPrev();
		 StackState<Token, ? extends State> prev = current.getPrev();
		 // Nodes in stack order: token, parenthesis, expression.
		 return Arrays.asList(prev.getNode(), current.getNode(), this.getNode());
	}
}

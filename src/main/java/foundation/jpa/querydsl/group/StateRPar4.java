/*
 * Holds the parser state reached when ")" closes a parenthesised boolean expression preceded by
 * Not, and reduces the four symbols once a ")", Or or And lookahead arrives. Each visit walks
 * getPrev back to the state below Not and passes the nodes, bottom to top, to the factory's is. It
 * hands the result to that state's visitRelationalBooleanExpression and sends the lookahead again
 * to the state that call returns.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar4 extends StackState<RPar,StackState<BooleanExpression,StackState<LPar,StackState<Not,? extends State>>>> {
	public StateRPar4(GroupFactory factory,RPar node,StackState<BooleanExpression,StackState<LPar,StackState<Not,? extends State>>> prev) {
		super(factory,node,prev);
	}
	/**
	 * A further ")" closes an enclosing group, so the negated group is reduced first and the
	 * returned state matches that ")" against its own "(".
	 */
	@Override
	public State visitRPar(RPar symbol )  throws UnexpectedInputException  {
		StackState<BooleanExpression,StackState<LPar,StackState<Not,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Not,? extends State>> p3 = p4.getPrev();
		StackState<Not,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		// The result goes to visitRelationalBooleanExpression rather than visitObject. Example:
		// for not (a) or b, is receives Not, "(", a, ")", the state below Not moves on with the
		// built expression, and visitOr on the returned state handles the or.
		return p1.visitRelationalBooleanExpression(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitRPar(symbol);
	}
	@Override
	public State visitOr(Or symbol )  throws UnexpectedInputException  {
		StackState<BooleanExpression,StackState<LPar,StackState<Not,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Not,? extends State>> p3 = p4.getPrev();
		StackState<Not,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitRelationalBooleanExpression(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol )  throws UnexpectedInputException  {
		StackState<BooleanExpression,StackState<LPar,StackState<Not,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Not,? extends State>> p3 = p4.getPrev();
		StackState<Not,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitRelationalBooleanExpression(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitAnd(symbol);
	}
	/**
	 * Lists the nodes bottom to top: Not, "(", expression, ")".
	 */
	public List<Object> stack(){
		StackState<BooleanExpression,StackState<LPar,StackState<Not,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Not,? extends State>> p3 = p4.getPrev();
		StackState<Not,? extends State> p2 = p3.getPrev();
		return Arrays.asList(
				p2.getNode(),
				p3.getNode(),
				p4.getNode(),
				getNode()
		);
	}
}

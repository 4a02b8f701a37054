/*
 * Parser state for an expression followed by Is and Null symbols. On End, Or or And it reduces: it
 * walks back two predecessors, gives the expression, the Is node and the Null node to the
 * factory's is method, and hands the result to the third state down as a relational boolean
 * expression. The same lookahead is then dispatched to the state that goto returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull1 extends StackState<Null, StackState<Is, StackState<Expression, ? extends State>>> {

	public StateNull1(QueryFactory factory, Null node, StackState<Is, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Is, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		// Reducing before End is passed on means the test is one finished node when the input
		// stops; with And or Or next, the test becomes the left operand of that operator.
		return $3.visitRelationalBooleanExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitEnd(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Is, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitRelationalBooleanExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Is, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitRelationalBooleanExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitAnd(symbol);
	}

	public List<Object> stack() {
		StackState<Is, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		// Order is bottom to top: the tested expression, Is, then Null.
		return Arrays.<Object>asList($2.getNode(), $1.getNode(), getNode());
	}
}

/*
 * Parser state entered when a unary expression is pushed directly above an Sl frame, which in turn
 * sits on a left expression frame. Each visit method closes that three-frame sequence by reaching
 * down through getPrev twice and combining the left node, the Sl symbol and the right node with
 * the factory's is method. It gives the result to the state under the left operand through
 * visitMultiplicativeExpressionOfAny and forwards the original lookahead to the state that call
 * returns. The object a visit method returns is therefore the parser's next state, not this one.
 * stack() reports the pending nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bounds fix the shape below this frame: Expression here, Sl one step down, Expression
 * two steps down, so the visit methods can step down through getPrev without casting the frames.
 */
public class StateUnaryExpressionOfAny71 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
	/**
	 * prev must be an Sl frame sitting on an expression frame. The visit methods take two
	 * getPrev steps.
	 */
	public StateUnaryExpressionOfAny71(SelectRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		// The stored node is the right operand, and the SelectRules factory is held for the
		// reduction done in the visit methods.
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// After two pops, x1 is the state that was current before the left operand was pushed,
		// and it receives the reduced node.
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// The node must be built before the dispatch, because x1 has to receive the combined
		// operand first and only the state it hands back decides what to do with Equal. With
		// operands a and b, the comparison therefore sees one node built from a, Sl and b.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// This is the same reduction as visitEqual; here, and in all the methods after it, only
		// the symbol forwarded at the end changes.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// Tilda lookaheads, like In, Not and Is above, also close the pending operation, so
		// whatever follows applies to the single combined node.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// A closing parenthesis finishes the operation inside the group: x1 gets the combined node
		// first, and only the returned state receives the RPar.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// Because every visit method here reduces first, Or and And are processed only after the
		// Sl combination has become one node.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// Plus reduces too, so with operands a, b and c, the Sl pair a and b is combined before
		// Plus is read and c is added to that result.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// A Star lookahead reduces rather than shifting, so Sl followed by Star groups left to
		// right: the Sl node is built first and becomes what the Star applies to.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// A second Sl also reduces first, giving left grouping for repeated Sl, where the first
		// two operands combine before the next Sl is read.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// The @Named("%") token closes the operation in the same way before being forwarded.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitToken$(symbol);
	}

	/**
	 * Lists the nodes awaiting reduction in push order: left expression, Sl symbol, right operand.
	 */
	public List<Object> stack() {
		// Walks the frames as the visit methods do but stops before x1, since stack() only reports
		// and builds nothing.
		StackState<Sl, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		// The returned list has a fixed size of three, with the Sl symbol object placed between
		// the two expression nodes.
		return Arrays.asList(new Object[] {t1.getNode(), t.getNode(), getNode()});
	}
}

/*
 * An LR parser state for query predicates, reached when a closing parenthesis has been shifted on
 * top of a Token, an opening parenthesis and an Expression. The stack is a chain of StackState
 * frames, each holding one grammar node and a link to the frame below. For each lookahead symbol
 * it overrides, the state walks three links down, builds one node from the four stacked values
 * with QueryRules.is, and passes it to the state beneath the Token as an atomic expression. The
 * lookahead itself is not consumed here. It is forwarded to whatever state that goto returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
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

// Reduces "Token ( Expression )" to an atomic expression, then re-dispatches the lookahead symbol.
public class StateRPar87 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * prev must be the frame holding the parenthesised Expression, whose own chain continues with
	 * LPar and then Token; the nested generic type makes any other stack shape a compile error, so
	 * the unchecked-looking getPrev walks below are type-safe.
	 */
	public StateRPar87(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev	) {
		// Stores the factory, the RPar node and the link below; getFactory, getNode and getPrev
		// read these back in every method of this state.
		super(factory, node, prev);
	}

	/**
	 * Every visit method in this state runs the same four-step reduction and differs only in which
	 * visit method receives the lookahead at the end.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
// _1 is the frame directly below this one and carries the Expression between the parentheses.
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
// _2 carries the opening parenthesis that matches this state's RPar.
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
// _3 carries the Token that stood just before the opening parenthesis, the first symbol of the
// rule being reduced.
final StackState<Token, ? extends State> _3 = _2.getPrev();
// _4 is the state that was current before that Token was shifted; continuing from it rather than
// from this state is what pops all four frames at once.
final State _4 = _3.getPrev();
// The factory receives the nodes in source order, Token, LPar, Expression, RPar. For input shaped
// Token ( Expression ) followed by =, the = is not handled here. The new atomic expression is
// first pushed via _4's goto, and only the state that returns sees the Equal, so further
// reductions can happen before it is shifted.
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitEqual(symbol);
	}
	/**
	 * A not-equal comparison may follow the closing parenthesis, so it triggers the same reduction
	 * before being re-dispatched.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitExclEqual(symbol);
	}
	/**
	 * Is, Not and In also end an atomic expression here, letting a parenthesised form be the left
	 * side of those tests.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitIs(symbol);
	}
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitNot(symbol);
	}
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitIn(symbol);
	}
	/**
	 * Tilda is handled exactly like the comparison symbols: reduce, then forward it unchanged.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitTilda(symbol);
	}
	/**
	 * The four ordering comparisons Gt, Lt, GtEqual and LtEqual all share this reduce-then-forward
	 * path.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitGt(symbol);
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitLt(symbol);
	}
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitGtEqual(symbol);
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitLtEqual(symbol);
	}
	/**
	 * Else and When are in the lookahead set too, so a parenthesised form can end right before
	 * either of them.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitElse(symbol);
	}
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitWhen(symbol);
	}
	/**
	 * Or and And close the atomic expression here; how it then groups with the boolean operators
	 * is decided by the states reached after the goto.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitAnd(symbol);
	}
	/**
	 * The arithmetic symbols Plus, Minus, Star and Sl follow the same path, so Token ( Expression
	 * ) can be an operand of arithmetic.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitToken(symbol);
	}
	/**
	 * A Dot after the closing parenthesis also reduces first, so the dot is applied to the
	 * finished atomic expression rather than to the inner Expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
final State _4 = _3.getPrev();
return _4.visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitDot(symbol);
	}
	/**
	 * Lists the nodes of this state's handle for inspection without reducing anything.
	 */
	public List<Object> stack() {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
final StackState<Token, ? extends State> _3 = _2.getPrev();
// The order matches the arguments given to the factory, bottom of the handle first. _4 is left out
// because its node is not part of this rule. Arrays.asList returns a fixed-size list, so callers
// cannot add or remove entries.
return Arrays.asList(_3.getNode(), _2.getNode(), _1.getNode(), getNode());
	}
}

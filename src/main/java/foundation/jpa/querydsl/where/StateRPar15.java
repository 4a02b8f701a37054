/*
 * Handles the parser state reached right after a closing parenthesis is pushed on top of a stack
 * holding, from the bottom up, an object, a dot, an identifier, an opening parenthesis and an
 * expression list. Each overridden visit method walks down those entries through the typed getPrev
 * chain. It hands their nodes, in input order, to the factory's six-argument is method and pushes
 * the result onto the state beneath the object via visitObject. It then replays the same lookahead
 * symbol on whatever state that call returns. The stack method reads the same six nodes in the
 * same order without reducing anything.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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

/**
 * The nested generic parameters spell out the exact stack shape below this state, so every getPrev
 * step in the methods is type-checked and needs no cast. Any caller of the constructor must link
 * this state onto a stack whose top five entries are, from the top down, List<Expression>, LPar,
 * Identifier, Dot and Object.
 */
public class StateRPar15 extends StackState<RPar, StackState<List<Expression>,
	StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>>> {

	/**
	 * Stores the pushed closing parenthesis as this entry's node and links it above prev. The
	 * factory is passed down so that reductions can build their result through getFactory().
	 */
	public StateRPar15(QueryFactory factory, RPar node, StackState<List<Expression>,
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev) {
		super(factory, node, prev);
	}


	/**
	 * An equals sign after the closing parenthesis ends the parenthesised form, so the reduction
	 * runs before the symbol is consumed. The reduced value is pushed onto the state below, and
	 * the new state decides what to do with the equals sign. The other overrides below repeat
	 * these exact steps and differ only in the symbol they replay at the end.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Walks down one entry at a time: t11 is the expression list, t12 the opening parenthesis,
		// t13 the identifier, t14 the dot and t15 the leading object.
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		// t16 is the state that was current before the leading object was pushed. Returning to it
		// drops all six entries above it from the active stack.
		final State t16 = t15.getPrev();
		// Arguments go from bottom to top, which is input order. For an input shaped like x.f(a,
		// b), they are x, the dot, f, the opening parenthesis, the expression list and the closing
		// parenthesis. The symbol is replayed on the state returned by visitObject, not on t16,
		// because pushing the reduced value changes which state sees the lookahead.
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitEqual(symbol);
	}

	/**
	 * Same reduction as visitEqual, with the not-equals sign replayed afterwards so the reduced
	 * value becomes its left operand.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitExclEqual(symbol);
	}

	/**
	 * Reduces first so that the is keyword follows the single reduced value, not the bare closing
	 * parenthesis.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitIs(symbol);
	}

	/**
	 * A not symbol here also triggers the reduction. The symbol is then replayed unchanged on the
	 * state that receives the reduced value.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitNot(symbol);
	}

	/**
	 * Reduces before an in symbol, so the whole parenthesised form stands as the value on its left
	 * when the next state reads it.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitIn(symbol);
	}

	/**
	 * Same reduction before a tilde symbol, which is then handed on to the state returned by
	 * visitObject.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitTilda(symbol);
	}

	/**
	 * Reduces before a greater-than sign, so the comparison's left side is the single value built
	 * by the factory rather than six separate stack entries.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitGt(symbol);
	}

	/**
	 * Same as visitGt, but for a less-than sign.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitLt(symbol);
	}

	/**
	 * Same reduction for greater-or-equal. The replayed symbol object is the one received here, so
	 * no input is lost or duplicated.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitGtEqual(symbol);
	}

	/**
	 * Same reduction for less-or-equal.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitLtEqual(symbol);
	}

	/**
	 * A second closing parenthesis means the reduced form sits inside an enclosing parenthesis.
	 * This group is reduced first, and the outer closing parenthesis is left for the state reached
	 * after the reduction.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitRPar(symbol);
	}

	/**
	 * Reduces before or, so the entire parenthesised form becomes one operand of it.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitOr(symbol);
	}

	/**
	 * Reduces before and, so the entire parenthesised form becomes one operand of it.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitAnd(symbol);
	}

	/**
	 * Reduces before a plus sign. The new state then sees the reduced value followed by the plus.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitPlus(symbol);
	}

	/**
	 * Same reduction before a minus sign.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitMinus(symbol);
	}

	/**
	 * Same reduction before a star.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitStar(symbol);
	}

	/**
	 * Same reduction before the Sl symbol.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitToken(symbol);
	}

	/**
	 * The reduced value is pushed first, so the dot is then read as following it, as in x.f(a).g.
	 * The leading object of the next such form is therefore this reduced result.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		final State t16 = t15.getPrev();
		return t16.visitObject(getFactory().is(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitDot(symbol);
	}


	/**
	 * Returns the six nodes this state sits on, without popping or reducing, so it can be called
	 * at any time without changing parser state.
	 */
	public List<Object> stack() {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object,
			? extends State>>>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> t12 = t11
			.getPrev();
		final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> t13 = t12.getPrev();
		final StackState<Dot, StackState<Object, ? extends State>> t14 = t13.getPrev();
		final StackState<Object, ? extends State> t15 = t14.getPrev();
		// Element order matches the arguments given to the factory's is method in the visit
		// methods. Index 0 is the leading object and index 5 is this closing parenthesis.
		// Arrays.asList returns a fixed-size list, so elements cannot be added or removed.
		return Arrays.asList(t15.getNode(), t14.getNode(), t13.getNode(), t12.getNode(), t11.getNode(), getNode());
	}

}

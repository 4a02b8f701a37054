/*
 * Handles the parser state reached after a right parenthesis closes the pattern Object, Dot,
 * Identifier, LPar, expression list, RPar, which sits as a chain of six StackState links on top of
 * an earlier State. Each overridden visit method performs the same reduction. It walks the typed
 * prev links down from the RPar and passes the six nodes, bottom to top, to the factory's is
 * method. It then pushes the result through visitObject on the State beneath them and hands the
 * same lookahead symbol to whatever state that returns, so the lookahead is never consumed here.
 * stack() exposes the same six nodes without altering them.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * The nested generic type spells out the exact stack shape this state sits on, so every getPrev
 * call below is statically typed and needs no cast; a change to that shape means changing these
 * type arguments, the constructor and every method together.
 */
public class StateRPar17 extends StackState <RPar, StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>>> {
	/**
	 * The node is the RPar just shifted and prev is the expression-list link directly under it;
	 * the constructor only records them through the superclass.
	 */
	public StateRPar17 (QueryFactory factory, RPar node, StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev) {
		super (factory, node, prev);
	}

	/**
	 * End of input cannot extend the pattern, so the six entries are reduced first and the end
	 * marker is then offered to the state that results.
	 */
	@Override
	public State visitEnd (End symbol) throws UnexpectedInputException {
		// Walking down from this link, prev1 holds the expression list, prev2 the LPar, prev3 the
		// Identifier, prev4 the Dot and prev5 the leading Object.
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		// The State below all six entries is where the reduced Object is pushed, i.e. the state
		// the parser returns to once the six entries are popped.
		final State prev = prev5.getPrev ();
		// Arguments go bottom to top, so a stack of o, Dot, f, LPar, [e1, e2], RPar gives is(o,
		// dot, f, lpar, [e1, e2], rpar); visitObject then yields the next state, and visitEnd is
		// replayed on it because this reduction does not consume the lookahead.
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitEnd(symbol);
	}

	/**
	 * Same reduction as for End, after which the Or is offered to the state holding the reduced
	 * Object.
	 */
	@Override	
	public State visitOr (Or symbol) throws UnexpectedInputException {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		// The Or token reaches the post-reduction state unchanged, so any shift of Or happens
		// there rather than here.
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitOr(symbol);
	}

	/**
	 * And is handled exactly like Or: reduce the six entries, then replay And on the resulting
	 * state.
	 */
	@Override
	public State visitAnd (And symbol) throws UnexpectedInputException {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitAnd(symbol);
	}

	/**
	 * Plus, Minus, Star, Sl and the token named "%" all trigger the same reduction before their
	 * operator is dispatched, so the completed Object is on the stack when the operator arrives.
	 */
	@Override	
	public State visitPlus (Plus symbol) throws UnexpectedInputException {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitPlus(symbol);
	}

	/**
	 * Identical to visitPlus apart from the symbol replayed after the reduction.
	 */
	@Override
	public State visitMinus (Minus symbol) throws UnexpectedInputException {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitMinus(symbol);
	}

	/**
	 * Same reduce-then-replay sequence; only the final dispatch to visitStar differs.
	 */
	@Override	
	public State visitStar (Star symbol) throws UnexpectedInputException {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitStar(symbol);
	}

	/**
	 * Same reduce-then-replay sequence with Sl as the replayed lookahead.
	 */
	@Override
	public State visitSl (Sl symbol) throws UnexpectedInputException {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken (@Named ("%") Token symbol) throws UnexpectedInputException {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitToken(symbol);
	}

	/**
	 * A Dot after the closing parenthesis also reduces first, and the Dot is then dispatched to
	 * the state returned by visitObject, with the reduced Object beneath it.
	 */
	@Override
	public State visitDot (Dot symbol) throws UnexpectedInputException {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitDot(symbol);
	}

	/**
	 * Returns the six stacked nodes bottom to top, in the same order they are passed to is,
	 * leaving out the State underneath and leaving the stack unchanged.
	 */
	public java.util.List <Object> stack () {
		final StackState <java.util.List <com.querydsl.core.types.Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		// Arrays.asList gives a fixed-size list, so callers can read or set elements but cannot
		// add or remove any.
		return java.util.Arrays.asList (prev5.getNode (), prev4.getNode (), prev3.getNode (), prev2.getNode (), prev1.getNode (), this.getNode ());
	}
}

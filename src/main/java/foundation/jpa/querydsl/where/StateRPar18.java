/*
 * Handles a parser state whose stack ends in Object, Dot, Identifier, LPar, expression list, RPar,
 * with a set of accepted lookaheads that includes RPar and Comma but not End, Or or And. On RPar,
 * Comma, Plus, Minus, Star, Sl, the "%" token or Dot, it reduces. The six nodes are read through
 * typed getPrev links and passed bottom to top to the factory's is method. The result is pushed
 * with visitObject on the State beneath them, and the lookahead is replayed on the state that call
 * returns. stack() lists the same six nodes for inspection.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * The generic nesting fixes the exact order of the six entries, so each getPrev below is typed
 * without casts and must be updated in step with any change to the pattern.
 */
public class StateRPar18 extends StackState <RPar, StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>>> {
	/**
	 * Records the just-shifted RPar and the expression-list link beneath it; nothing else is done
	 * at construction.
	 */
	public StateRPar18 (QueryFactory factory, RPar node, StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev) {
		super (factory, node, prev);
	}

	/**
	 * A further RPar cannot extend this pattern, so it first reduces the six entries to one Object
	 * and then replays the RPar on the resulting state.
	 */
	@Override
	public State visitRPar (RPar symbol) throws UnexpectedInputException {
		// From the top down, prev1 is the expression list, prev2 the LPar, prev3 the Identifier,
		// prev4 the Dot and prev5 the leading Object.
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		// This State sits below the whole pattern and receives the reduced Object, so it is the
		// state whose visitObject picks the continuation.
		final State prev = prev5.getPrev ();
		// For a stack of o, Dot, g, LPar, [e], RPar the call is is(o, dot, g, lpar, [e], rpar);
		// the RPar lookahead is only passed on, never consumed, so it must be dispatched again to
		// the state visitObject returns.
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitRPar(symbol);
	}

	/**
	 * Arithmetic lookaheads reduce first so the finished Object is already on the stack when the
	 * operator is dispatched.
	 */
	@Override	
	public State visitPlus (Plus symbol) throws UnexpectedInputException {
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitPlus(symbol);
	}

	/**
	 * Same reduction as visitPlus, replaying Minus instead.
	 */
	@Override
	public State visitMinus (Minus symbol) throws UnexpectedInputException {
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitMinus(symbol);
	}

	/**
	 * Same reduction, replaying Star on the state returned by visitObject.
	 */
	@Override	
	public State visitStar (Star symbol) throws UnexpectedInputException {
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitStar(symbol);
	}

	/**
	 * Same reduction, replaying Sl on the state returned by visitObject.
	 */
	@Override
	public State visitSl (Sl symbol) throws UnexpectedInputException {
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken (@Named ("%") Token symbol) throws UnexpectedInputException {
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitToken(symbol);
	}

	/**
	 * A Dot here also reduces the six entries before being dispatched, so it is then seen with the
	 * reduced Object beneath it.
	 */
	@Override
	public State visitDot (Dot symbol) throws UnexpectedInputException {
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitDot(symbol);
	}

	/**
	 * A Comma ends the current item, so the pattern is reduced to a single Object before the Comma
	 * is offered to the state beneath.
	 */
	@Override
	public State visitComma (Comma symbol) throws UnexpectedInputException {
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		final State prev = prev5.getPrev ();
		return prev.visitObject(this.getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())).visitComma(symbol);
	}

	/**
	 * Gives the six nodes bottom to top, matching the argument order of is, without popping
	 * anything.
	 */
	public java.util.List <Object> stack () {
		final StackState <java.util.List <Expression>, StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>>> prev1 = this.getPrev ();
		final StackState <LPar, StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>>> prev2 = prev1.getPrev ();
		final StackState <Identifier, StackState <Dot, StackState <Object, ? extends State>>> prev3 = prev2.getPrev ();
		final StackState <Dot, StackState <Object, ? extends State>> prev4 = prev3.getPrev ();
		final StackState <Object, ? extends State> prev5 = prev4.getPrev ();
		// The returned list is fixed-size and built fresh on each call from the current nodes.
		return java.util.Arrays.asList (prev5.getNode (), prev4.getNode (), prev3.getNode (), prev2.getNode (), prev1.getNode (), this.getNode ());
	}
}

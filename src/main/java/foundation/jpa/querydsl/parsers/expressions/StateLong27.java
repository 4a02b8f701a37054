/*
 * Holds a Long on the parser stack inside a context that the comparison symbols, RPar or Comma may
 * close or extend. For each of the twenty symbols overridden here, it converts the node through
 * the factory's is method and pushes the result into the previous state with visitObject. It then
 * re-dispatches the same symbol to the state that call returns. The lookahead is never used by
 * this state itself; it only triggers the reduction and is then passed on. stack exposes the one
 * value held.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
 * The node type is Long and the previous state is a plain State, both supplied once at
 * construction.
 */
public class StateLong27 extends StackState<java.lang.Long,State> {


	/**
	 * factory must provide is for Long values, because every visit method calls it on node.
	 */
	public StateLong27(SelectRules factory, java.lang.Long node, State prev) {

		super(factory,node, prev);

	}

@Override
public State visitEqual(Equal symbol)
	throws
		UnexpectedInputException {

			
	// The previous state is where parsing resumes after the reduction, so it is fetched before
	// anything else happens.
	State prev = this.getPrev();

	// For example, with node 3 and Equal next, prev first receives factory.is(3) through
	// visitObject, and the returned state then handles the Equal. Swapping the two calls would
	// hand Equal to a state that never saw the value.
	return prev.visitObject(this.getFactory().is(this.getNode())).visitEqual(symbol);

}


@Override
public State visitExclEqual(ExclEqual symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitExclEqual(symbol);

}


@Override
public State visitIs(Is symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitIs(symbol);

}


@Override
public State visitNot(Not symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	// Not reduces like the comparisons: the Long is wrapped first, and Not then goes to the state
	// below.
	return prev.visitObject(this.getFactory().is(this.getNode())).visitNot(symbol);

}


@Override
public State visitIn(In symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitIn(symbol);

}


@Override
public State visitTilda(Tilda symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitTilda(symbol);

}


@Override
public State visitGt(Gt symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitGt(symbol);

}


@Override
public State visitLt(Lt symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitLt(symbol);

}


@Override
public State visitGtEqual(GtEqual symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitGtEqual(symbol);

}


@Override
public State visitLtEqual(LtEqual symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitLtEqual(symbol);

}


/**
 * RPar is handled here, unlike in several sibling Long states. The value is turned into an object
 * node before the closing parenthesis reaches the state below.
 */
@Override
public State visitRPar(RPar symbol)
	throws
		UnexpectedInputException {

			
	// Only prev is used after this point, and this state plays no further part once the call
	// returns.
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitRPar(symbol);

}


@Override
public State visitOr(Or symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitOr(symbol);

}


@Override
public State visitAnd(And symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitAnd(symbol);

}


@Override
public State visitPlus(Plus symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitPlus(symbol);

}


@Override
public State visitMinus(Minus symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitMinus(symbol);

}


@Override
public State visitStar(Star symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitStar(symbol);

}


@Override
public State visitSl(Sl symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	// Sl triggers the same reduce-then-replay step as the other arithmetic symbols listed here.
	return prev.visitObject(this.getFactory().is(this.getNode())).visitSl(symbol);

}


@Override
public State visitToken$(@Named("%") Token symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitToken$(symbol);

}


@Override
public State visitDot(Dot symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitDot(symbol);

}


/**
 * Comma also triggers the reduction, so each Long in a comma-separated sequence is wrapped before
 * the separator goes to the state below.
 */
@Override
public State visitComma(Comma symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	// The Comma is replayed on the state returned by visitObject, not on prev, because visitObject
	// may move parsing to a different state.
	return prev.visitObject(this.getFactory().is(this.getNode())).visitComma(symbol);

}

/**
 * Returns a new fixed-size list with exactly one element, the Long node, as this state's
 * contribution to the parse stack.
 */
public List<Object>stack(){
	return Arrays.asList(new Object[]{this.getNode()});
}





}

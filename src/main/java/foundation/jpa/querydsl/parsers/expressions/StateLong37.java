/*
 * Holds a Long on the parser stack where only When, Or, And, Plus, Minus, Star, Sl, the token
 * visit or Dot are overridden as follow symbols. On any of these nine it converts the node with
 * the factory's is method, passes the result to the previous state's visitObject, and then replays
 * the symbol on the state returned. stack reports the one value held.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Compared with the other Long states, this one overrides neither the comparison symbols nor Else,
 * Then, RPar or Comma.
 */
public class StateLong37 extends StackState<java.lang.Long,State> {


	public StateLong37(SelectRules factory, java.lang.Long node, State prev) {

		super(factory,node, prev);

	}

/**
 * When triggers the reduction, so the Long becomes an object node before When reaches the state
 * below.
 */
@Override
public State visitWhen(When symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	// visitWhen goes to the state that visitObject returns, because the reduction can leave
	// parsing in a different state from prev.
	return prev.visitObject(this.getFactory().is(this.getNode())).visitWhen(symbol);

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

	return prev.visitObject(this.getFactory().is(this.getNode())).visitSl(symbol);

}


/**
 * The token is forwarded unchanged after the reduction.
 */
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
 * Returns a new fixed-size list holding only the Long node.
 */
public List<Object>stack(){
	return Arrays.asList(new Object[]{this.getNode()});
}





}

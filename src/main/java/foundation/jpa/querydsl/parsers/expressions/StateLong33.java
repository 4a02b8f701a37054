/*
 * Keeps a Long on the parser stack where Then, the comparison symbols or arithmetic and logical
 * operators can follow. On each of its nineteen overridden visits it converts the value with the
 * factory's is method, feeds it to the previous state's visitObject, and forwards the same symbol
 * to the resulting state. Apart from handling Then where a sibling state handles When, its set of
 * symbols matches the Long state that also covers the comparisons. stack returns the single held
 * value.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The Long node and the previous state are kept by StackState; this class adds only the per-symbol
 * reductions and stack.
 */
public class StateLong33 extends StackState<java.lang.Long,State> {


	/**
	 * prev is the state beneath this one, and it receives the converted node whenever a handled
	 * symbol comes next.
	 */
	public StateLong33(SelectRules factory, java.lang.Long node, State prev) {

		super(factory,node, prev);

	}

@Override
public State visitEqual(Equal symbol)
	throws
		UnexpectedInputException {

			
	// The reduction resumes from the state below, so that state is looked up first.
	State prev = this.getPrev();

	// For example, with node 10 followed by Equal, prev receives factory.is(10) through
	// visitObject, and the state it returns is then visited with the Equal.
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

	return prev.visitObject(this.getFactory().is(this.getNode())).visitNot(symbol);

}


/**
 * In follows the same path, so the left-hand value is already an object node when the state below
 * reaches In.
 */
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
 * Then reduces the held Long before Then itself is processed, so the state beneath sees a complete
 * object node followed by Then.
 */
@Override
public State visitThen(Then symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	// Then goes to the state returned by visitObject, because that state, not prev, is the one
	// expecting it.
	return prev.visitObject(this.getFactory().is(this.getNode())).visitThen(symbol);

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


/**
 * Sl is handled exactly like Plus, Minus and Star: wrap, push to prev, then replay the symbol.
 */
@Override
public State visitSl(Sl symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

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
 * Returns a new one-element, fixed-size list holding the Long node.
 */
public List<Object>stack(){
	return Arrays.asList(new Object[]{this.getNode()});
}





}

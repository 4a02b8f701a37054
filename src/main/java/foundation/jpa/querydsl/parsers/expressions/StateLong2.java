/*
 * Holds a Long value on the parser stack and, when one of the symbols handled here comes next,
 * turns that value into an object node and hands control back to the state below. Each visit
 * method passes the Long through the factory's is method and gives the result to the previous
 * state's visitObject. It then replays the same symbol on whatever state that call returns. The
 * symbol is therefore acted on only after the Long has been converted, by the state reached after
 * the reduction. stack reports the single value this state contributes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the node to Long and the previous state to State. Both are set once
 * through the constructor and read back through getNode and getPrev.
 */
public class StateLong2 extends StackState<java.lang.Long,State> {


	/**
	 * factory supplies the is conversion used by every visit method below, node is the value this
	 * state carries, and prev is the state the reduction goes back to.
	 */
	public StateLong2(SelectRules factory, java.lang.Long node, State prev) {

		super(factory,node, prev);

	}

@Override
public State visitEqual(Equal symbol)
	throws
		UnexpectedInputException {

			
	// The reduction resumes from the state beneath this one, so prev, not this, receives the
	// converted node.
	State prev = this.getPrev();

	// The order of calls is fixed: visitObject on prev with the converted node first, then
	// visitEqual on the state it returns. Calling visitEqual on prev directly would drop the node.
	// For example, with node 5 and an Equal arriving, prev gets factory.is(5) as an object, and
	// the state it yields then sees the Equal.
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


/**
 * Not, In and Is take the same route as the comparison symbols, so the Long is always wrapped
 * before the operator reaches the state below.
 */
@Override
public State visitNot(Not symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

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
 * Across the nineteen symbol visits overridden in this class, only the symbol type and the
 * replayed visit method differ, and the body is otherwise identical. Adding a new follow symbol
 * means copying this shape with the matching visit call.
 */
@Override
public State visitWhen(When symbol)
	throws
		UnexpectedInputException {

			
	State prev = this.getPrev();

	return prev.visitObject(this.getFactory().is(this.getNode())).visitWhen(symbol);

}


/**
 * Or and And, like the arithmetic symbols after them, also force the reduction, so a bare Long
 * never stays on the stack once an operator follows it.
 */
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
 * The token is forwarded unchanged, with the Named("%") marking on its parameter, to the state
 * produced by visitObject.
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
 * Lists what this state places on the parser stack: a one-element, fixed-size list holding the
 * Long node, built anew by Arrays.asList on every call.
 */
public List<Object>stack(){
	return Arrays.asList(new Object[]{this.getNode()});
}





}

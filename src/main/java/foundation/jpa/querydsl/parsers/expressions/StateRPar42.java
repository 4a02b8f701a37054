/*
 * Parser state for a stack whose top four cells hold an Identifier, LPar, a List of Expressions
 * and RPar, with RPar on top. Each of its twenty overridden visit methods performs the same
 * reduction. It reads the three cells beneath RPar through getPrev links and builds one node with
 * SelectRules.is from the four nodes, in bottom-to-top order. It gives that node to the state
 * below the Identifier cell through visitAtomicExpressionOfAny, then forwards the lookahead symbol
 * unchanged to the returned state. The overrides differ only in which symbol they forward.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The generic parameters encode the stack below RPar, so the compiler only accepts a previous cell
 * typed as a List of Expressions over LPar over Identifier.
 */
public class StateRPar42 extends
		StackState<RPar, StackState<List<Expression<?>>, 
			StackState<LPar, StackState<Identifier, ? extends State>>>> {
	/**
	 * The factory is kept for the reduction's is call, node is the RPar just shifted, and prev is
	 * the typed cell chain that the visit methods walk.
	 */
	public StateRPar42(SelectRules factory, RPar node, StackState<List<Expression<?>>, 
		StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Example for every override: with a stack of S, Identifier, LPar, list, RPar and an Equal
	 * lookahead, is(identifier, lpar, list, rpar) yields X. S.visitAtomicExpressionOfAny(X)
	 * returns T, and T.visitEqual(symbol) is the result.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Three getPrev steps, each one cell deeper: the list cell, then LPar, then Identifier.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		// The state under Identifier is the one the parser was in before the four cells were
		// pushed, so the reduced node is delivered there.
		State prev = identifier.getPrev();

		// The popped cells are left untouched; the new path continues from prev alone.
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitEqual(symbol);
	}
	
	/**
	 * ExclEqual reduces exactly as Equal does.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitExclEqual(symbol);
	}
	
	/**
	 * Is also triggers the reduction, so the atomic node is complete before the state from prev
	 * handles Is.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitIs(symbol);
	}
	
	/**
	 * A Not lookahead reduces first; the state returned by visitAtomicExpressionOfAny decides what
	 * Not then does.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitNot(symbol);
	}
	
	/**
	 * In is forwarded after the reduction in the same way.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitIn(symbol);
	}
	
	/**
	 * Tilda follows the same reduce-then-forward path.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitTilda(symbol);
	}
	
	/**
	 * Gt, Lt, GtEqual and LtEqual are forwarded one by one after the same reduction.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitGt(symbol);
	}
	
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitLtEqual(symbol);
	}

	/**
	 * A closing parenthesis after this one reduces this group first and then reaches the enclosing
	 * context through the returned state.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitRPar(symbol);
	}
	
	/**
	 * Or is forwarded after the reduction.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitOr(symbol);
	}

	/**
	 * And is forwarded after the reduction.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitAnd(symbol);
	}

	
	/**
	 * Plus and Minus reduce and then forward their symbol.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitMinus(symbol);
	}

	
	/**
	 * Star reduces and then forwards its symbol.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitStar(symbol);
	}

	
	/**
	 * Sl reduces and then forwards its symbol.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitSl(symbol);
	}
	
	/**
	 * The token named "%" is handled like the other operators and is passed on as the same Token
	 * object.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol)
			throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), 
					lpar.getNode(), e.getNode(), getNode()))
			.visitToken$(symbol);
	}
	
	/**
	 * Dot also reduces first, so the whole Identifier, LPar, list, RPar group becomes one node
	 * before Dot is handled.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory()
					.is(identifier.getNode(), lpar.getNode(), e.getNode(), getNode()))
			.visitDot(symbol);
	}
	
	/**
	 * A Comma after the group ends it as one node; the Comma then goes to the state returned from
	 * prev.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();
		State prev = identifier.getPrev();

		return prev
			.visitAtomicExpressionOfAny(getFactory()
					.is(identifier.getNode(), lpar.getNode(), e.getNode(), getNode()))
			.visitComma(symbol);
	}
	
	/**
	 * Returns the four nodes from bottom to top, matching the argument order of the is call.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> lpar = e.getPrev();
		StackState<Identifier, ? extends State> identifier = lpar.getPrev();

		return Arrays.asList(identifier.getNode(), lpar.getNode(), e.getNode(), getNode());
	}
}

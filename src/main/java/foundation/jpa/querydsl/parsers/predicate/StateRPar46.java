/*
 * Finishes a parenthesised form that starts with a token, inside a shift-reduce predicate parser.
 * Each parser stack entry is a StackState holding one grammar node and a link to the entry below
 * it. This state is on top once a Token, an LPar, an Expression and an RPar have been pushed in
 * that order. When one of the overridden lookahead symbols arrives, its handler walks four links
 * down, passes the four nodes to QueryRules.is3, hands the result to the uncovered state through
 * visitAtomicExpressionOfAny, and then replays the same symbol on the state that comes back. No
 * handler here consumes the lookahead; the state reached after the reduction deals with it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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

/**
 * The nested type arguments record the stack shape below this entry, so each getPrev call in the
 * handlers returns an exactly typed entry without casts. The innermost State is whatever state
 * held control before the Token was shifted, and it is the one that receives the reduced
 * expression.
 */
public class StateRPar46 extends StackState<RPar, StackState<Expression<?>,StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * Called when the RPar is shifted onto a Token, LPar, Expression stack. prev must be that
	 * Expression entry, because every handler relies on the four-level chain beneath it.
	 */
	public StateRPar46(QueryRules factory, RPar node, StackState<Expression<?>,
			StackState<LPar, StackState<Token, ? extends State>>> prev) {
		// The factory is kept so handlers can reach is3 through getFactory. node is the closing
		// parenthesis, which becomes is3's last argument.
		super(factory, node, prev);
	}
	/**
	 * Reduces Token LPar Expression RPar to an atomic expression, then re-feeds the Equal to the
	 * resulting state. pp is the Expression entry, ppp the LPar, pppp the Token, and ppppp the
	 * state under all four. For input shaped like a token, a bracketed expression and then "=",
	 * is3 receives that token, the LPar, the inner expression and this RPar, and the Equal is then
	 * handled by whatever state the goto on the atomic expression produces.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		// Only ppppp is used for its behaviour; the four entries above it contribute nothing but
		// their nodes, and after this line they are no longer on the path parsing continues from.
		State ppppp = pppp.getPrev();
		// Order matters here: is3 runs first, its result goes to ppppp, and visitEqual is called
		// on the returned state rather than on this one. Calling it on this state would handle the
		// Equal with the four unreduced entries still on top.
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitEqual(symbol);
	}
	/**
	 * Same reduction as visitEqual; the ExclEqual is replayed on the state that results.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitExclEqual(symbol);
	}
	/**
	 * Same reduction, then the Is is replayed, so it follows the completed atomic expression
	 * rather than the inner Expression.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitIs(symbol);
	}
	/**
	 * Same reduction, then Not is replayed on the resulting state.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitNot(symbol);
	}
	/**
	 * Same reduction, then In is replayed, so its left side is the whole bracketed form built by
	 * is3.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitIn(symbol);
	}
	/**
	 * Same reduction, then Tilda is replayed on the resulting state.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitTilda(symbol);
	}
	/**
	 * Gt, Lt, GtEqual and LtEqual each get the same four-step walk and is3 call; only the final
	 * replayed visit differs.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitGt(symbol);
	}
	/**
	 * Same reduction, then Lt is replayed.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitLt(symbol);
	}
	/**
	 * Same reduction, then GtEqual is replayed.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitGtEqual(symbol);
	}
	/**
	 * Same reduction, then LtEqual is replayed.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitLtEqual(symbol);
	}
	/**
	 * A second RPar is not shifted onto this entry. The reduction happens first, and the state
	 * below decides whether that parenthesis closes an enclosing group.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitRPar(symbol);
	}
	/**
	 * Same reduction, then Or is replayed, so the completed atomic expression becomes its operand.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitOr(symbol);
	}
	/**
	 * Same reduction, then And is replayed with the atomic expression as its operand.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitAnd(symbol);
	}
	/**
	 * Same reduction before Plus is replayed; Plus, Minus, Star and Sl all apply to the reduced
	 * result, not to the Expression inside the parentheses.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitPlus(symbol);
	}
	/**
	 * Same reduction, then Minus is replayed.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitMinus(symbol);
	}
	/**
	 * Same reduction, then Star is replayed.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitStar(symbol);
	}
	/**
	 * Same reduction, then Sl is replayed.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitToken(symbol);
	}
	/**
	 * The Dot is replayed only after is3 has sealed the bracketed form, so any member access that
	 * follows attaches to the atomic expression as a whole.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitDot(symbol);
	}
	/**
	 * Same reduction, then the Comma is replayed, which lets the resulting state treat the atomic
	 * expression as a finished list element.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		State ppppp = pppp.getPrev();
		return ppppp.visitAtomicExpressionOfAny(this.getFactory().is3(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode())).visitComma(symbol);
	}
	
	/**
	 * Lists the four nodes this state would reduce, bottom to top: Token, LPar, Expression, RPar.
	 * The same walk as the handlers is used, so the order matches the is3 arguments exactly.
	 */
	public List<Object> stack() {
		// Follows the same links as the handlers but stops after reaching the Token entry, since
		// the state below it contributes no node. Nothing is popped or changed by this read.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pp = this.getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ppp = pp.getPrev();
		StackState<Token, ? extends State> pppp = ppp.getPrev();
		// Arrays.asList returns a fixed-size list backed by its array, so callers can replace
		// elements but cannot add or remove any.
		return Arrays.asList(pppp.getNode(), ppp.getNode(), pp.getNode(), this.getNode());
	}
}

/*
 * Implements one parser state whose top frame holds a closing parenthesis, stacked above frames
 * for an argument list, an opening parenthesis, an identifier, a dot and an expression, all linked
 * through StackState prev references. Each visit method shown runs the same reduction. It walks
 * five links down from this frame and passes the six nodes, bottom to top, to the factory's is
 * method. It then hands the result to the state beneath the sequence through
 * visitAtomicExpressionOfAny and replays the unconsumed lookahead on the state that call returns.
 * The stack method exposes the same six nodes without reducing, and no fields are declared here
 * beyond what StackState holds.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "expression . identifier ( arguments )" to an atomic expression on any lookahead symbol.
public class StateRPar38 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>>{
	/**
	 * The prev parameter's nested type fixes the exact shape of the five frames beneath this one,
	 * which is what lets every visit method walk them with getPrev calls and no run-time type
	 * checks.
	 */
	public StateRPar38(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
		// Keeps only the factory, the closing parenthesis and the link below, so every reduction
		// must read its other five inputs back through the prev chain.
		super(factory, node, prev);
	}
	/**
	 * Worked trace that holds for every visit method: with frames e, '.', n, '(', [x], ')' and an
	 * Equal lookahead, p4 to p0 plus this frame yield those six nodes, factory.is(e, '.', n, '(',
	 * [x], ')') builds the replacement, the state p5 answers the goto with some state S, and
	 * S.visitEqual(symbol) decides what happens to Equal.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Raw, unchecked cast of the link below; it matches because the constructor only accepts a
		// prev of this argument-list frame type, so p0's node is the argument list.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		// Each getPrev steps exactly one frame deeper, and the nested generic type fixes the
		// order, so p1 holds the opening parenthesis, p2 the identifier, p3 the dot and p4 the
		// leading expression.
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		// p5 is the state that was current before the leading expression was pushed; it owns the
		// goto on the reduced result, and the five frames above it are left behind without being
		// changed.
		State p5 = p4.getPrev();
		// Nodes reach the factory in input order, leftmost first; the lookahead is forwarded only
		// after the goto because a reduction consumes no input, and an UnexpectedInputException
		// from either call propagates unchanged.
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitEqual(symbol);
	}

	/**
	 * Same six-frame reduction as visitEqual; only the forwarded call differs, so ExclEqual is
	 * handled by the state reached after the goto and never shifted onto this frame.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		// The factory call runs before the post-goto state sees ExclEqual, so the reduced node is
		// built even if that state then rejects the symbol.
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitExclEqual(symbol);
	}

	/**
	 * Reducing first means the state that receives Is finds the completed atomic expression on top
	 * of the stack rather than the closing parenthesis.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitIs(symbol);
	}

	/**
	 * If the state reached after the goto rejects Not, the exception comes out of this call after
	 * the factory has already produced the reduced node; nothing here catches or undoes it.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitNot(symbol);
	}

	/**
	 * In takes the same path: pop six frames logically, build one node, goto from p5, then forward
	 * In unchanged.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitIn(symbol);
	}

	/**
	 * Tilda is forwarded as the same object it arrived as; only the stack beneath it changes.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		// The value returned is whatever state the forwarded Tilda produces, not the goto state
		// itself, so callers always see the stack after the lookahead has been processed.
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitTilda(symbol);
	}

	/**
	 * The comparison symbols Gt, Lt, GtEqual and LtEqual all trigger this reduction; none of them
	 * is shifted while the closing parenthesis is on top.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitGt(symbol);
	}

	/**
	 * Identical reduction for Lt; the six nodes and their order do not depend on which lookahead
	 * arrived.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitLt(symbol);
	}

	/**
	 * GtEqual follows the same reduce-then-forward sequence as the other comparison symbols.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitGtEqual(symbol);
	}

	/**
	 * LtEqual follows the same reduce-then-forward sequence as the other comparison symbols.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitLtEqual(symbol);
	}

	/**
	 * On End the reduction still runs first; whether the input may finish here is decided by the
	 * state reached after the goto, which receives the same End symbol.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitEnd(symbol);
	}

	/**
	 * Handles the token named "asc" through its own visitor method; the reduction is identical,
	 * and the Token instance reaches the post-goto state untouched.
	 */
	@Override
	public State visitToken$$$(@Named(value = "asc") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		// Forwarding goes to visitToken$$$ again, not to a generic token handler, so the next
		// state dispatches on the same "asc" name.
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitToken$$$(symbol);
	}

	/**
	 * Same handling for the token named "desc", forwarded to the matching visitToken$$$$ method on
	 * the post-goto state.
	 */
	@Override
	public State visitToken$$$$(@Named(value = "desc") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitToken$$$$(symbol);
	}

	/**
	 * Or reduces the call expression first, so whatever Or combines starts from the single atomic
	 * node built here.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitOr(symbol);
	}

	/**
	 * And behaves exactly like Or here: reduce, goto from p5, then forward.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitAnd(symbol);
	}

	/**
	 * The arithmetic symbols Plus, Minus, Star, Sl and the token named "%" all cause this
	 * reduction before they are handled.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitPlus(symbol);
	}

	/**
	 * Identical reduction for Minus; only the forwarded visitor method differs.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitMinus(symbol);
	}

	/**
	 * Identical reduction for Star; only the forwarded visitor method differs.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		// The Star symbol is passed on unchanged to the state reached after the goto.
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitStar(symbol);
	}

	/**
	 * Identical reduction for Sl; only the forwarded visitor method differs.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitSl(symbol);
	}

	/**
	 * Handles the token named "%" through visitToken$$$$$, and forwards it to the same-named
	 * method on the post-goto state.
	 */
	@Override
	public State visitToken$$$$$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitToken$$$$$(symbol);
	}

	/**
	 * A following Dot also reduces first, so the state reached after the goto sees the completed
	 * atomic expression and decides what the next Dot applies to.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		// Here the new Dot is forwarded, while p3 still holds the earlier dot that is consumed by
		// this reduction.
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitDot(symbol);
	}

	/**
	 * Handles the token named "nulls" with the same reduction, forwarding it through the plain
	 * visitToken method.
	 */
	@Override
	public State visitToken(@Named(value = "nulls") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitToken(symbol);
	}

	/**
	 * Comma reduces the call before the separator is handled, so the finished atomic expression,
	 * not this frame, is what the comma follows.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		State p5 = p4.getPrev();
		// As in every method here, the returned state comes from the forwarded Comma, so one call
		// performs both the reduction and the handling of the lookahead.
		return p5.visitAtomicExpressionOfAny((getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode()))).visitComma(symbol);
	}

	/**
	 * Returns the six nodes of the pending reduction in the same bottom-to-top order passed to the
	 * factory, without reducing and without the state below them.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p0 = (StackState)getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
		// Stops at p4: the state beneath the leading expression belongs to no part of this rule
		// and is not read.
		StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
		// Arrays.asList returns a fixed-size list, so adding or removing elements throws
		// UnsupportedOperationException.
		return Arrays.asList(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode());
	}

}

/*
 * A parser stack state for a left parenthesis, an expression and a closing right parenthesis,
 * which it reduces to an atomic expression when a lookahead arrives. Each handler finds the
 * Expression and LPar frames through getPrev() and builds the reduced value with the factory's
 * three-argument is. It passes that value to the state below the LPar via
 * visitAtomicExpressionOfAny, then re-dispatches the unconsumed lookahead to the state that
 * returns. StateRPar39 reduces only before RPar, Or, And, the arithmetic symbols, the "%" token
 * and Dot. This state also reduces before Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual
 * and LtEqual.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
 * The generic arguments fix the frame layout as RPar over Expression over LPar, so the getPrev()
 * chain in every handler is statically typed. The frame under the LPar is left as any State, so
 * the reduced value is delivered to it polymorphically.
 */
public class StateRPar4 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,? extends State>>> {
	/**
	 * The prev frame is the Expression frame that sits on an LPar frame; nothing else is computed
	 * when this state is built.
	 */
	public StateRPar4(QueryRules factory, RPar node, StackState<Expression<?>,StackState<LPar,? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Although the variable is called scalarState, it is simply the Expression frame directly
		// under this RPar.
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		// For input (a) = b the stack top is LPar, Expression a, RPar when = arrives. The three
		// frames become one atomic expression given to the state that preceded the parenthesis,
		// and the state returned from that call then handles the = symbol.
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * Is and Not get no special treatment here: like the other comparison symbols, they are
	 * forwarded unchanged once the parenthesised group has been reduced.
	 */
	@Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitIs(symbol);
	}

	@Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitNot(symbol);
	}

	/**
	 * An In lookahead is forwarded unchanged as well; whatever follows In is handled entirely by
	 * the states below, after the group has become a single value.
	 */
	@Override
    public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitIn(symbol);
	}

	@Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitGt(symbol);
	}

	@Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitLt(symbol);
	}

	@Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * A further RPar means nested parentheses such as ((a)): the inner group is reduced here
	 * first, then the returned state receives the outer closing parenthesis.
	 */
	@Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitRPar(symbol);
	}

	/**
	 * Or and And end the group the same way, so the parenthesised expression is already a single
	 * reduced value before the lower state sees the logical operator.
	 */
	@Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitOr(symbol);
	}

	@Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Arithmetic lookaheads from Plus through Sl follow the identical pattern; only the visit
	 * method called on the returned state differs.
	 */
	@Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitStar(symbol);
	}

	@Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitSl(symbol);
	}

	@Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitToken(symbol);
	}

	/**
	 * For (a).b the Dot arrives after the closing parenthesis, so the whole group is reduced
	 * before the state below receives the Dot.
	 */
	@Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitDot(symbol);
	}

    /**
     * Reports, bottom to top, the three nodes this state would reduce: LPar, Expression, RPar, in
     * the order they are passed to the factory. It performs no reduction and changes no frame.
     */
    public List<Object> stack() {
        // Takes the same two getPrev() steps as the handlers, stopping before the frame under the
        // LPar because that frame is not part of the rule.
        StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// atomicExpression. Reduce AtomicExpression( LPar, AtomicExpression, RPar )
        StackState<LPar,? extends State> lParState=scalarState.getPrev();
        return Arrays.asList(lParState.getNode(), scalarState.getNode(), getNode());
    }
}

/*
 * A parser stack state whose top three frames are a left parenthesis, an expression and the right
 * parenthesis just shifted. Each handler reduces those frames to an atomic expression when its
 * lookahead arrives. It walks back through getPrev() to the frame under the left parenthesis and
 * builds the reduced value with the QueryRules factory. It hands that value to the lower state's
 * visitAtomicExpressionOfAny, then re-dispatches the same lookahead to the state that call
 * returns. The lookahead is only inspected here, never consumed.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments fix the shape of the top three frames as RPar over Expression over
 * LPar, so each getPrev() step below returns a typed frame without casts. Only the frame under the
 * LPar may be any State.
 */
public class StateRPar39 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,? extends State>>> {
	/**
	 * The previous frame must be the Expression frame that itself sits on an LPar frame; the
	 * constructor only records the factory, this RPar node and that link.
	 */
	public StateRPar39(QueryRules factory, RPar node, StackState<Expression<?>,StackState<LPar,? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Example: for input (a) followed by +, the stack top reads LPar, Expression a, RPar. This
		// line takes the Expression frame and the next takes the LPar frame; prevState is whatever
		// state was active before the parenthesis was shifted.
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		// The reduction must run first because the lookahead is not part of the rule; the returned
		// state, not this one, then handles the symbol. An UnexpectedInputException from either
		// call propagates unchanged.
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitOr(symbol);
	}

	@Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitStar(symbol);
	}

	@Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitSl(symbol);
	}

	@Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitToken(symbol);
	}

	@Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
		StackState<LPar,? extends State> lParState=scalarState.getPrev();
		State prevState=lParState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(), scalarState.getNode(), getNode())).visitDot(symbol);
	}

    /**
     * Returns the three symbols this state consumes, bottom to top, in the same order passed to
     * the reduction.
     */
    public List<Object> stack() {
        // Takes the same two getPrev() steps as the handlers but stops before prevState, since
        // only the three consumed frames are reported.
        StackState<Expression<?>,StackState<LPar,? extends State>> scalarState=getPrev();// scalar. Reduce AtomicExpression( LPar, Scalar, RPar )
        StackState<LPar,? extends State> lParState=scalarState.getPrev();
        return Arrays.asList(lParState.getNode(), scalarState.getNode(), getNode());
    }
}

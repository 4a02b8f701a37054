/*
 * Holds a unary expression that has just been parsed on the parser stack and decides what happens
 * when the next symbol arrives. For each lookahead symbol it overrides, it reduces that expression
 * to a multiplicative expression. It does this by handing the node to the state beneath it through
 * visitMultiplicativeExpressionOfAny and then passing the same symbol to whatever state that
 * returns. The unary expression is kept in the node slot of StackState. The link to the earlier
 * state, held in prev, is the only other stack data this class reads.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
 * The symbols overridden here are the lookaheads that trigger the reduction, covering comparison,
 * membership, logical, additive and multiplicative operators plus Else and When. Any other symbol
 * falls through to the inherited visit method.
 */
public class StateUnaryExpressionOfAny128 extends StackState<Expression<?>, State> {
    /**
     * Pushes one stack entry: node is the unary expression just built, and prev is the state to
     * return to once the entry is reduced.
     */
    public StateUnaryExpressionOfAny128(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The reduction does not consume the symbol. After the node is lifted to a multiplicative
     * expression, Equal is visited again on the new state, so one token may pass through several
     * reductions before it is shifted. In "a = b", for example, seeing "=" after "a" lifts "a"
     * before "=" is handled.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        // The raw Expression cast lets a node typed Expression<?> be passed to the goto method,
        // which needs no wildcard capture.
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitLtEqual(symbol);
    }

    /**
     * Else is handled like the operators, so a unary expression that ends one branch is reduced
     * before the Else branch begins.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitElse(symbol);
    }

    /**
     * When also ends the current operand: the pending unary expression is reduced first, and the
     * When is then given to the state that results.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitSl(symbol);
    }

    /**
     * The token named "%" sits with Star and Sl at the same level, and it reduces the operand
     * before being re-dispatched in the same way.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitToken$$$$$(symbol);
    }

    /**
     * Lists the single node this state contributes to the parse stack, for callers that inspect
     * the stack contents.
     */
    public List<Object> stack() { 
        return Arrays.asList( getNode() );
    }    
}

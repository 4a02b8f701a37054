/*
 * Parser state for an RPar shifted on top of Expression, LPar and Token entries, with the same
 * stack shape and the same ten lookahead symbols as its sibling state, but it builds the reduced
 * node through the factory's is3. On each overridden lookahead a visit method walks getPrev back
 * three entries to the state below the Token. It passes the Token, LPar, Expression and RPar nodes
 * to is3 and gives the result to that lower state via visitAtomicExpressionOfAny. It then forwards
 * the same lookahead to the returned state, since a reduction consumes no input. Symbols without
 * an override fall to the inherited StackState behaviour.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * The generic nesting fixes the order of entries below this one, Expression then LPar then Token,
 * which is the order the getPrev chain unwinds in each method.
 */
public class StateRPar109 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    public StateRPar109(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // prev must be the Expression entry; getFactory() later supplies the SelectRules instance
        // whose is3 performs the reduction.
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else __symbol) throws UnexpectedInputException {
        // Walk down from the top: $1 Expression, $2 LPar, $3 Token, and $4 is the state left once
        // all four entries are popped.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // The arguments go to is3 in source order, bottom to top, and Else is dispatched only
        // after visitAtomicExpressionOfAny has produced the goto state.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitElse(__symbol);
    }

    @Override
    public State visitWhen(When __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Example: from [S, Token t, LPar l, Expression e, RPar r] with When next, is3(t, l, e, r)
        // runs, S takes the result, and When is then visited on the state S returned.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitWhen(__symbol);
    }

    @Override
    public State visitOr(Or __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Or is forwarded, not consumed, so the state after the goto decides whether to shift it
        // or reduce further.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitOr(__symbol);
    }

    @Override
    public State visitAnd(And __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // And is handled exactly like Or: reduce, then re-dispatch.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitAnd(__symbol);
    }

    @Override
    public State visitPlus(Plus __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Plus, Minus, Star, Sl, % and Dot repeat the same steps; only the final visit call
        // changes.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitPlus(__symbol);
    }

    @Override
    public State visitMinus(Minus __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitMinus(__symbol);
    }

    @Override
    public State visitStar(Star __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Star is forwarded unchanged after is3 has replaced the four entries.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitStar(__symbol);
    }

    @Override
    public State visitSl(Sl __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Sl is forwarded unchanged after is3 has replaced the four entries.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitSl(__symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // The Token parameter here is the one annotated as %, and it is passed on as is after the
        // reduction.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitToken$(__symbol);
    }

    @Override
    public State visitDot(Dot __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Dot likewise waits until the atomic expression from is3 is on the stack before it is
        // processed.
        return $4.visitAtomicExpressionOfAny(getFactory().is3($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitDot(__symbol);
    }

    /**
     * Returns the Token, LPar, Expression and RPar nodes bottom to top without popping anything,
     * so it can be called at any time without affecting parsing; the list is fixed-size.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();

        return Arrays.asList($3.getNode(), $2.getNode(), $1.getNode(), getNode());
    }
}

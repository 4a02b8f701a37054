/*
 * Parser state reached once an RPar has been shifted on top of Expression, LPar and Token entries;
 * it reduces those four entries when one of ten lookahead symbols arrives. Each visit method
 * follows getPrev three times to recover the Token, LPar and Expression entries and the state
 * beneath them. It passes the four nodes to the SelectRules factory's is2 and hands the result to
 * that lower state through visitAtomicExpressionOfAny. It then re-dispatches the unconsumed
 * lookahead to whatever state comes back. Because the stack is a linked chain of StackState
 * objects, continuing from the lower state is what discards the four entries, while stack() only
 * reads them.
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
 * The nested generic type spells out the exact stack shape, so every getPrev call below is
 * statically typed and needs no cast; callers must build this state over an Expression entry that
 * sits on an LPar entry that sits on a Token entry.
 */
public class StateRPar108 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    public StateRPar108(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // The factory is kept so each reduction can reach is2 through getFactory(); prev links
        // this RPar entry to the Expression entry directly below it.
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else __symbol) throws UnexpectedInputException {
        // $1 to $3 are the Expression, LPar and Token entries, nearest first; $4 is the state that
        // was current before the Token was shifted, and it is the one that must receive the
        // reduced nonterminal.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Order matters: the reduction runs first and only then is Else offered to the state
        // returned by the goto, because a reduction consumes no input and the same Else must still
        // be processed afterwards.
        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitElse(__symbol);
    }

    /**
     * Same four-entry reduction as for Else; only the symbol forwarded at the end differs.
     */
    @Override
    public State visitWhen(When __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Example: with entries [S, Token t, LPar l, Expression e, RPar r] and When as lookahead,
        // is2 receives (t, l, e, r) in that order, S gets the result as an atomic expression, and
        // When then goes to the state S returns.
        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitWhen(__symbol);
    }

    @Override
    public State visitOr(Or __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Or, like every lookahead overridden here, is not consumed by the reduction and is
        // forwarded unchanged.
        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitOr(__symbol);
    }

    @Override
    public State visitAnd(And __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitAnd(__symbol);
    }

    /**
     * Plus, Minus, Star, Sl and the % token all trigger the identical reduction; this state makes
     * no distinction between them.
     */
    @Override
    public State visitPlus(Plus __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitPlus(__symbol);
    }

    @Override
    public State visitMinus(Minus __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitMinus(__symbol);
    }

    @Override
    public State visitStar(Star __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitStar(__symbol);
    }

    @Override
    public State visitSl(Sl __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitSl(__symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitToken$(__symbol);
    }

    /**
     * Dot also reduces first, so it is processed against the state holding the completed atomic
     * expression, not against the inner Expression.
     */
    @Override
    public State visitDot(Dot __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        return $4.visitAtomicExpressionOfAny(getFactory().is2($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitDot(__symbol);
    }

    /**
     * Returns the nodes this state owns in source order, bottom to top: Token, LPar, Expression,
     * RPar.
     */
    public List<Object> stack() {
        // Only reads the three entries beneath this one and never touches $4, so calling it leaves
        // the parse unchanged; the list from Arrays.asList is fixed-size.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $2 = $1.getPrev();
        StackState<Token, ? extends State> $3 = $2.getPrev();

        return Arrays.asList($3.getNode(), $2.getNode(), $1.getNode(), getNode());
    }
}

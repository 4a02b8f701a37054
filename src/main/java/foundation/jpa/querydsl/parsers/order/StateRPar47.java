/*
 * Handles the parse state reached once a closing parenthesis completes the sequence Token, '(',
 * Expression, ')' on the parse stack, where each stack entry is a StackState that holds one symbol
 * and a link to the entry below it. When one of the lookaheads overridden here arrives, the state
 * walks four links down to the state S0 that preceded the Token. It builds one value from the four
 * symbols through the OrderRules factory's is4 rule, hands that value to S0 as an atomic
 * expression to get the next state, and replays the same lookahead on that state. The reduction
 * therefore never consumes the lookahead, and stack() exposes the four covered symbols without
 * changing anything.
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

/* On each lookahead, reduces Token '(' Expression ')' to an atomic expression and passes the symbol on. */
public class StateRPar47 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * The nested generic type of prev fixes the shape of the stack below this entry: an
     * Expression, then an LPar, then a Token, then any State. Because of this, the getPrev walks
     * in the visit methods are typed and need no casts or runtime checks.
     */
    public StateRPar47(
            OrderRules factory,
            RPar node,
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
    ) {
        // Stores the factory used for reductions, the RPar just shifted as this entry's node, and
        // the link to the Expression entry beneath it.
        super(factory, node, prev);
    }

    /**
     * Example: with S0 below Token t, '(', expression e and ')' on top, an Equal lookahead yields
     * a = is4(t, '(', e, ')'). S0.visitAtomicExpressionOfAny(a) then returns the state that
     * follows an atomic expression from S0, and that state receives the same Equal.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walks down from the top of the stack: S1 holds the Expression, S2 the LPar and S3 the
        // Token, while S0 is the state beneath all four, which the reduction returns to.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        // The arguments are passed in source order, leftmost (S3) first, which is the reverse of
        // the order in which the entries were reached while walking down. The value is built
        // before S0 is visited so that the goto state receives it; only then is the Equal
        // dispatched, and to that new state rather than to this one.
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitEqual(symbol);
    }

    /**
     * Performs the same reduction as visitEqual; only the replayed call differs, so the ExclEqual
     * reaches the goto state unchanged.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitExclEqual(symbol);
    }

    /**
     * An Is lookahead also closes the parenthesised form, and the reduction never inspects the
     * symbol itself; the symbol only chooses which visit method is replayed afterwards.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitIs(symbol);
    }

    /**
     * A Not lookahead reduces in the same way; whether Not is acceptable after an atomic
     * expression is decided by the state S0 yields, which may throw UnexpectedInputException.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitNot(symbol);
    }

    /**
     * Reduces first and then replays the In, so the whole parenthesised group stands as one atomic
     * expression before the next state examines the In.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitIn(symbol);
    }

    /**
     * Performs the same four-entry reduction, followed by the Tilda being replayed on the goto
     * state.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitTilda(symbol);
    }

    /**
     * The comparison lookaheads (Gt here, and Lt, GtEqual and LtEqual below) each trigger the
     * identical reduction and differ only in the method replayed on the new state.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitGt(symbol);
    }

    /**
     * Performs the same reduction as visitGt; the Lt is passed on to the state returned from S0.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitLt(symbol);
    }

    /**
     * Performs the same reduction; the GtEqual is passed on unchanged.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitGtEqual(symbol);
    }

    /**
     * Performs the same reduction; the LtEqual is passed on unchanged.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitLtEqual(symbol);
    }

    /**
     * A further RPar reduces this group first, so nested parentheses close innermost first. In a
     * stack ending '(' ... Token '(' e ')', the inner group becomes one atomic expression before
     * the next state looks at the outer ')'.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitRPar(symbol);
    }

    /**
     * For an Or lookahead the group is reduced before any logical operator is considered, so the
     * operator works on the finished atomic expression.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitOr(symbol);
    }

    /**
     * Performs the same reduction as for Or; the And then goes to the goto state.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads (Plus, Minus, Star, Sl and the "%" token) all reduce here in the same
     * way; operator handling happens only in the states reached afterwards.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitPlus(symbol);
    }

    /**
     * Performs the same reduction; the Minus is replayed on the state returned by S0.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitMinus(symbol);
    }

    /**
     * Performs the same reduction; the Star is replayed on the state returned by S0.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitStar(symbol);
    }

    /**
     * Performs the same reduction; the Sl is replayed on the state returned by S0.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitToken$$$$$(symbol);
    }

    /**
     * A Dot lookahead also reduces, so anything after the dot is handled by the goto state and not
     * by this one.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitDot(symbol);
    }

    /**
     * A Comma lookahead reduces in the same way, and the state reached after the goto decides what
     * the comma does.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitAtomicExpressionOfAny(getFactory().is4(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitComma(symbol);
    }

    /**
     * Returns the four covered symbols from bottom to top, in the same order as the is4 arguments.
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries, and the
     * method performs no reduction and leaves the stack as it is.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> S2 = S1.getPrev();
        StackState<Token, ? extends State> S3 = S2.getPrev();
        return Arrays.asList(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        );
    }
}

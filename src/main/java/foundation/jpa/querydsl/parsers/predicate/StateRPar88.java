/*
 * Handles the parser step reached right after a closing parenthesis has been pushed on top of an
 * Expression, an LPar and a Token. Every overridden visit method runs the same reduce. It walks
 * three links down the prev chain and passes the four nodes, bottom to top, to the factory's is1.
 * It hands that result to the state found under the Token through visitAtomicExpressionOfAny, then
 * forwards the unchanged lookahead to whatever state that goto returns. The lookahead is never
 * consumed here; it only triggers the reduction. stack() reports the same four nodes without
 * reducing anything.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * Parser state after a closing parenthesis; any following symbol reduces the
 * parenthesised expression to an atomic expression and is then re-dispatched.
 */
@SuppressWarnings({"unchecked", "unused"})
public class StateRPar88 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    // The generic type of prev fixes at compile time that this state can only sit on an Expression
    // state above an LPar state above a Token state. That lets every reduction below walk the
    // chain without casts or checks. The factory and node go straight to StackState.
    public StateRPar88(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }
    
    // Worked case of the shared reduce: with the stack holding T, (, e, ) and Equal as lookahead,
    // n is the state under T. is1(T, (, e, )) builds one value, and
    // n.visitAtomicExpressionOfAny(value) yields the next state S. S.visitEqual(symbol) then
    // decides what the Equal does.
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The stack below this state always holds, from top down, the parenthesised Expression, the
        // LPar and the leading Token.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        // n lies under all four reduced entries, so the goto is taken from the state that was
        // current before the Token was pushed.
        State n = n0.getPrev();
        // The arguments follow stack order from bottom to top, the same order stack() reports. The
        // returned state, not this one, receives the lookahead.
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitEqual(symbol);
    }

    // Same reduce as visitEqual; only the forwarded call differs, so an ExclEqual after the group
    // is judged by the state reached after the goto.
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitExclEqual(symbol);
    }

    // An Is after the closing parenthesis also reduces first, so the whole group stands as one
    // atomic operand before the Is is processed.
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitIs(symbol);
    }

    // Whether a Not is accepted at this point is decided only by the goto state. Any
    // UnexpectedInputException from that call leaves this method uncaught, after is1 has already
    // run.
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitNot(symbol);
    }

    // In follows the same pattern: reduce the four entries, then let the goto state take the In.
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitIn(symbol);
    }

    // Tilda is forwarded after the reduction exactly like the comparison symbols.
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitTilda(symbol);
    }

    // For Gt and the other comparison symbols below, the left operand seen by later states is the
    // atomic expression built by is1, not the inner Expression.
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitGt(symbol);
    }

    // Same reduce as visitGt, forwarding Lt instead.
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitLt(symbol);
    }

    // Same reduce, forwarding GtEqual.
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitGtEqual(symbol);
    }

    // Same reduce, forwarding LtEqual.
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitLtEqual(symbol);
    }

    // With Else as lookahead the reduce still runs first, so the states below get the completed
    // atomic expression before they see the Else.
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitElse(symbol);
    }

    // When is imported from the query parser package rather than the shared symbol set, yet it is
    // handled the same way: reduce, goto, forward.
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitWhen(symbol);
    }

    // Or triggers the reduce, so the group has been folded into one atomic expression before any
    // state deals with the Or.
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitOr(symbol);
    }

    // And is handled like Or: reduce first, then forward to the goto state.
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitAnd(symbol);
    }

    // Plus is forwarded after the reduction, so the parenthesised group reaches later states as a
    // single operand.
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitPlus(symbol);
    }

    // Same reduce as visitPlus, forwarding Minus.
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitMinus(symbol);
    }

    // Star also reduces first and then forwards to the goto state.
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitStar(symbol);
    }

    // Sl follows the same reduce-then-forward path as Star.
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitSl(symbol);
    }

    // The parameter carries @Named("%"). Apart from that label, it reduces the four entries and
    // passes the Token to visitToken of the goto state like the other overrides.
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitToken(symbol);
    }

    // A Dot is seen only after the reduction, so whatever it begins attaches to the reduced atomic
    // expression rather than to the inner Expression alone.
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
        StackState<Token, ? extends State> n0 = n1.getPrev();
        State n = n0.getPrev();
        return n.visitAtomicExpressionOfAny(
            getFactory().is1(n0.getNode(), n1.getNode(), n2.getNode(), getNode())
        ).visitDot(symbol);
    }

    // This method returns the four nodes this state would reduce, in stack order from bottom to
    // top: Token, LPar, Expression, RPar. The list is built from the same chain as the
    // reductions, so it reflects the current stack and is not a stored snapshot.
    public List<Object> stack() {
            // The walk down the stack mirrors those methods so that the indices line up with the
            // arguments passed to is1.
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n2 = getPrev();
            // n1 and n0 are reached by the same two getPrev steps the visit methods use, so the
            // LPar and Token here are the ones a reduction would consume.
            StackState<LPar, StackState<Token, ? extends State>> n1 = n2.getPrev();
            StackState<Token, ? extends State> n0 = n1.getPrev();
            // Arrays.asList returns a fixed-size list of exactly four entries. Setting an element
            // works, but adding or removing throws UnsupportedOperationException.
            return Arrays.asList(
                n0.getNode(),
                n1.getNode(),
                n2.getNode(),
                getNode()
            );
    }

}

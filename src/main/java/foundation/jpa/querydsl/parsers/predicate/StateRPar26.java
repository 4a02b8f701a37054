/*
 * Implements one parser state in a chain of linked stack states, reached when the top four entries
 * are a Token, an LPar, an Expression and the RPar just pushed. Each lookahead handler here
 * reduces those four entries the same way. It follows getPrev three times to find the state below
 * the Token and passes the four nodes to QueryRules.is4. It then gives the result to that lower
 * state through visitAtomicExpressionOfAny and replays the same lookahead on the state that call
 * returns. So the reduction does not consume the lookahead; the state reached afterwards does.
 * stack() reports the four nodes bottom to top without changing the chain.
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
 * The type parameters record the node held at each depth: RPar here, then Expression, LPar and
 * Token, with any State beneath. Because of this, each getPrev step in the handlers returns an
 * exactly typed state with no cast.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StateRPar26
        extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    // The prev argument must already hold an Expression over an LPar over a Token, matching the
    // declared type. The node is this RPar, and the factory is what getFactory returns when the
    // handlers build the reduced node.
    public StateRPar26(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    // Trace with the stack S, Token t, LPar, Expression e, RPar and lookahead Equal. The handler
    // pops back to S and builds is4(t, LPar, e, RPar). S.visitAtomicExpressionOfAny then yields a
    // state T, and T.visitEqual(symbol) is returned as the next state.
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Unwind from the top: state_25 holds the Expression, state_24 the LPar and state_23 the
        // Token. state_22 is whatever state lay beneath the Token, and that is where parsing
        // resumes.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        // The arguments go to is4 in stack order: Token, LPar, Expression, RPar. Calling
        // visitAtomicExpressionOfAny on state_22 discards the four entries, because later states
        // link from state_22 and not from this one.
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitEqual(symbol);
    }

    // ExclEqual gets the same reduction. The symbol is only seen after the reduced atomic
    // expression has been pushed onto state_22.
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitExclEqual(symbol);
    }

    // Is as lookahead also ends the parenthesised form first. The state reached through
    // visitAtomicExpressionOfAny then decides how Is applies to the reduced value.
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        // No check is made in this state. Any UnexpectedInputException comes either from the goto
        // on state_22 or from replaying Is on the state that goto returns.
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitIs(symbol);
    }

    // Not follows the same pop, build and replay order. The order matters: replaying Not before
    // the reduction would hand it to a state whose top is still RPar.
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitNot(symbol);
    }

    // In triggers the reduction so that the reduced atomic expression becomes the left operand
    // seen by the state that handles In.
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitIn(symbol);
    }

    // Tilda is treated like the other operators that can follow an atomic expression: reduce
    // first, then forward the symbol unchanged.
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitTilda(symbol);
    }

    // Gt, Lt, GtEqual and LtEqual below all reduce in the same way; only the method called on the
    // resulting state changes.
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitGt(symbol);
    }

    // Lt replays through visitLt on the state produced by the goto, so that state decides how the
    // comparison continues.
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitLt(symbol);
    }

    // GtEqual is forwarded after reduction to the state produced by visitAtomicExpressionOfAny; it
    // is never applied to this state.
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitGtEqual(symbol);
    }

    // LtEqual is forwarded the same way; each handler rebuilds the same four-node unwinding on its
    // own.
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitLtEqual(symbol);
    }

    // A further RPar also forces the reduction first. The enclosing level then receives the
    // reduced atomic expression, and this RPar is replayed to it, so nested parentheses close one
    // level per reduction.
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitRPar(symbol);
    }

    // Or can follow a complete atomic expression, so the parenthesised form is reduced before the
    // state below decides how Or combines it.
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitOr(symbol);
    }

    // And is handled like Or. Both logical symbols arrive at the state after the goto, not at
    // state_22 itself.
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitAnd(symbol);
    }

    // Plus also takes the reduce-then-replay path, so any arithmetic grouping is left to the
    // states reached after visitAtomicExpressionOfAny.
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitPlus(symbol);
    }

    // Minus is forwarded in the same way after the four nodes have been turned into a single node
    // by is4.
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitMinus(symbol);
    }

    // Star reduces the group first, so the reduced value is the operand available when the next
    // state handles Star.
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitStar(symbol);
    }

    // Sl is replayed through visitSl on the state returned by the goto, after the same reduction.
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitSl(symbol);
    }

    // This handler receives the Token lookahead whose parameter carries @Named("%"). That Token is
    // forwarded through visitToken after the reduction, like the symbol lookaheads.
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitToken(symbol);
    }

    // Dot after the closing parenthesis reduces the group first, so the Dot applies to the reduced
    // atomic expression in the state reached by the goto.
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        State state_22 = state_23.getPrev();
        return state_22
               .visitAtomicExpressionOfAny(getFactory().is4(state_23.getNode(), state_24.getNode(), state_25.getNode(), getNode()))
               .visitDot(symbol);
    }

    // Returns the nodes of the four entries in bottom-to-top order: Token, LPar, Expression, RPar.
    // state_22 is not read, so the list covers only what a reduction here would consume.
    // Arrays.asList gives a fixed-size list, and no state is popped.
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state_25 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state_24 = state_25.getPrev();
        StackState<Token, ? extends State> state_23 = state_24.getPrev();
        return Arrays.asList(
                state_23.getNode(),
                state_24.getNode(),
                state_25.getNode(),
                getNode()
        );
    }

}
